package com.ibm.imc.algorithms.collections.impl;

/**
 * Internal class within an IntObjectHashMapImpl. An
 * <code>IntObjectHashMapItem</code> represents a linked list of keys and data mapped
 * to the same hashcode. The chain of these items is iterated to find the key.
 */
class IntObjectHashMapItem {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The key of this map entry - must be unique.
	 */
	int key;

	/**
	 * The value of this map entry
	 */
	Object value;

	/**
	 * The next entries in the chain mapped to the same hashcode.
	 */
	IntObjectHashMapItem next;

	/**
	 * Construct an <code>IntObjectHashMapItem</code> with a key and value.
	 */
	IntObjectHashMapItem(int newkey, Object newvalue) {
		this.key = newkey;
		// value may be null. toString then writes "null", as StringBuffer.append(Object) does for
		// a null reference.
		this.value = newvalue;
		this.next = null;
	}

	/**
	 * Construct an <code>IntObjectHashMapItem</code> with a key and value, chained to <code>chain</code>.
	 */
	IntObjectHashMapItem(int newkey, Object newvalue, IntObjectHashMapItem chain) {
		this.key = newkey;
		this.value = newvalue;
		// chain becomes the successor, so passing a bucket's current head places this item at the
		// front of that bucket.
		this.next = chain;
	}
	
	/**
     * Returns a string description of the item.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append("[");
		str.append(super.toString());
		str.append(":key=");
		str.append(key);
		str.append(",value=");
		str.append(value);
		str.append(",next=");
		// Printing the next item's identity hash instead of its text keeps toString from recursing
		// down the chain.
		str.append(next == null ? "null" : String.valueOf(next.hashCode()));
		str.append("]");
		return str.toString();
	}

}
