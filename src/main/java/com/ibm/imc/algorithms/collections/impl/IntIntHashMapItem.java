package com.ibm.imc.algorithms.collections.impl;

/**
 * Internal class within an IntIntHashMapImpl. An <code>IntIntHashMapItem</code>
 * represents a linked list of keys and data mapped to the same hashcode. The
 * chain of these items is iterated to find the key.
 */
class IntIntHashMapItem {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The key of this map entry - must be unique.
	 */
	int key;

	/**
	 * The value of this map entry
	 */
	int value;

	/**
	 * The next entries in the chain mapped to the same hashcode.
	 */
	IntIntHashMapItem next;

	/**
	 * Construct an <code>IntIntHashMapItem</code> with key and value specified.
	 * @param newkey key of the item
	 * @param newvalue value of the item
	 */
	IntIntHashMapItem(int newkey, int newvalue) {
		this.key = newkey;
		this.value = newvalue;
		// An item built this way ends its chain. The three-argument constructor links an item
		// ahead of an existing chain.
		this.next = null;
	}

	/**
	 * Construct an <code>IntIntHashMapItem</code> with a <code>newkey</code>.
	 * @param newkey Entry key
	 * @param newvalue value of this map entry
	 * @param chain First <code>IntIntHashMapItem</code> in the chain of items with the same hashcode
	 */
	IntIntHashMapItem(int newkey, int newvalue, IntIntHashMapItem chain) {
		this.key = newkey;
		this.value = newvalue;
		// chain becomes the successor, so passing a bucket's current head places this item at the
		// front of that bucket.
		this.next = chain;
	}

	/**
	 * @return string representation of item in the chain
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
		// Only the identity hash of the next item is printed, so the output covers one item
		// however long the chain is.
		str.append(next == null ? "null" : String.valueOf(next.hashCode()));
		str.append("]");
		return str.toString();
	}

}
