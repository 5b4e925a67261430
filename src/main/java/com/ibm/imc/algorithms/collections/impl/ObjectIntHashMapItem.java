package com.ibm.imc.algorithms.collections.impl;

/**
 * Internal class within an ObjectIntHashMapImpl. An <code>ObjectIntHashMapItem</code> represents
 * a linked list of keys and data mapped to the same hashcode. The chain of these
 * items is iterated to find the key.
 */
class ObjectIntHashMapItem {
    public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/** The key of this map entry - must be unique. */
	Object key;
	
	/** The value of this map entry */
	int value;

	/** The next entries in the chain mapped to the same hashcode. */
	ObjectIntHashMapItem next;

	/**
	 * Construct an <code>ObjectIntHashMapItem</code> with key and value specified.
	 * @param key key of the item
	 * @param value value of the item
	 */
	ObjectIntHashMapItem(Object key, int value) {
		this.key = key;
		this.value = value;
		this.next = null;
	}
	
	/**
	 * Construct an <code>ObjectIntHashMapItem</code> with a <code>key</code>.
	 * @param key Entry key
	 * @param value value of this map entry
	 * @param next First <code>ObjectIntHashMapItem</code> in the chain of items with the same hashcode
	 */
	ObjectIntHashMapItem(Object key, int value, ObjectIntHashMapItem next) {
		this.key = key;
		this.value = value;
		// The parameter named next hides the field, so this.next is required to store it. Passing
		// a bucket's current head makes this item the new front.
		this.next = next;
	}

	/**
	 * returns String representation
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append("[");
		str.append(super.toString());
		str.append(":key=");
		// A null key is written as "null"; otherwise the key's own toString is used.
		str.append(key);
		str.append(",value=");
		str.append(value);
		str.append(",next=");
		// Only the identity hash of the next item is printed, so the output never walks the chain.
		str.append(next == null ? "null" : String.valueOf(next.hashCode()));
		str.append("]");
		return str.toString();
	}
	
}
