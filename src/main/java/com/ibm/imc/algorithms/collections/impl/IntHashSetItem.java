package com.ibm.imc.algorithms.collections.impl;

/**
 * Internal class within an IntHashSetImpl. An <code>IntHashSetItem</code> represents a
 * linked list of keys mapped to the same hashcode. The chain of these
 * items is iterated to find the key.
 */
class IntHashSetItem {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The key of this set entry - must be unique.
	 */
	int key;

	/**
	 * The next entries in the chain mapped to the same hashcode.
	 */
	IntHashSetItem next;

	/**
	 * Construct an <code>IntHashSetItem</code> with a <code>key</code>.
	 * @param newkey Int associated with this entry
	 */
	IntHashSetItem(int newkey) {
		this.key = newkey;
		this.next = null;
	}

	/**
	 * Construct an <code>IntHashSetItem</code> with a <code>newkey</code>.
	 * @param newkey Entry key
	 * @param chain First <code>IntHashSetItem</code> in the chain of items with the same hashcode
	 */
	IntHashSetItem(int newkey, IntHashSetItem chain) {
		this.key = newkey;
		// Passing the current bucket head as chain puts the new item at the front.
		// IntHashSetImpl.add links items this way, so the newest key in a bucket is checked first.
		this.next = chain;
	}

	

	/**
	 * @return string
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append("[");
		str.append(super.toString());
		str.append(":key=");
		str.append(key);
		str.append(",next=");
		// Prints the next item's identity hash rather than its text, so printing one item never
		// walks the rest of the chain.
		str.append(next == null ? "null" : String.valueOf(next.hashCode()));
		str.append("]");
		return str.toString();
	}
}
