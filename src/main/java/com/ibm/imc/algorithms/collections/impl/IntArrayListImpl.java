package com.ibm.imc.algorithms.collections.impl;

import com.ibm.imc.algorithms.collections.IntArrayList;
import com.ibm.imc.algorithms.collections.IntIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Describes functionality for a collection that supports ordered integer lists
 * both bounded and unbounded. 
 */
public class IntArrayListImpl implements IntArrayList {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Values are stored as boxed Integer objects. contains and indexOf therefore compare with
	 * Integer.equals, and sort uses Integer's natural ascending order.
	 */
	private ArrayList list;

	/** Construct an empty IntArrayList. */
	public IntArrayListImpl() {
		list = new ArrayList();
	}

	/**
	 * Construct an IntArrayList with initial size specified.
	 * @param n initial size
	 */
	public IntArrayListImpl(int n) {
		list = new ArrayList(n);
	}

	/**
	 * Construct an IntArrayList - initialised with values in
	 * <code>aInts</code>
	 * 
	 * @param aInts initial set of values in the list.
	 */
	public IntArrayListImpl(int[] aInts) {
		list = new ArrayList(aInts.length);
		// The backing list is presized to aInts.length, so the copy needs no regrowth. A null
		// array throws NullPointerException when its length is read.
		addAll(aInts);
	}

	/**
	 * Adds an int to the end of the list.
	 * 
	 * @param value
	 *            int value held in this entry of the list.
	 */
	public void add(int value) {
		list.add(new Integer(value));
	}

	/**
	 * Does list contain value?
	 * @param value Integer
	 * @return boolean true if found
	 */
	public boolean contains(int value) {
		return list.contains(new Integer(value));
	}

	/**
	 * Get a value held at an index.
	 * @param index int
	 * @return int retrieved value
	 */
	public int getInt(int index) {
		// Throws IndexOutOfBoundsException from ArrayList when index is outside 0..size()-1.
		return ((Integer) list.get(index)).intValue();
	}

	/**
	 * Dump the list to an array of integers
	 * @return int[] containing the int value of all elements
	 */
	public int[] toIntArray() {
		int size = list.size();
		int[] aInts = new int[size];
		for (int i = 0; i < size; i++) {
			aInts[i] = ((Integer) list.get(i)).intValue();
		}
		return aInts;
	}

	/**
	 * Sort the ArrayList
	 */
	public void sort() {
		Collections.sort(list);
	}

	/**
	 * Retrieve the index of a value.
	 * @param value int value
	 * @return int index of first occurrence or -1 if not found
	 */
	public int indexOf(int value) {
		return list.indexOf(new Integer(value));
	}

	/**
	 * Retrieve current size.
	 * @return int size
	 */
	public int size() {
		return list.size();
	}

	/**
	 * Removes an element from an index.
	 * @param index position to be remove
	 * @return the element removed
	 */
	public int remove(int index) {
		// Removes by position, not by value. To remove a value, find its position with indexOf
		// first.
		return ((Integer) list.remove(index)).intValue();
	}

	/**
	 * String to represent this collection without iterator
	 * @return String
	 */
	public String toString() {
		return list.toString();
	}

	/**
	 * Adds all of the ints in the array <code>values</code> to the list.
	 * 
     * @param values an array of ints.
     * @return true if this list changed as a result of the call.
     */
	public boolean addAll(int[] values) {
		int i;
		for(i=0;i<values.length;i++) {
			list.add(new Integer(values[i]));
		}
		// i ends at values.length, so the result is false only for an empty array.
		return i > 0;
	}

	/**
	 * Gets iterator for this list's elements.
	 */
	public IntIterator intIterator() {
		return new IntArrayListIntIterator(this);
	}
	
	/**
	 * IntIterator backed by the iterator of the underlying ArrayList.
	 */
	public class IntArrayListIntIterator implements IntIterator {
		private IntArrayListImpl list;
		private Iterator listIterator;
		
		public IntArrayListIntIterator(IntArrayListImpl list) {
			this.list = list;
			// The iterator comes from the backing ArrayList and is fail-fast. A structural change
			// made other than through this iterator makes its next call throw
			// ConcurrentModificationException.
			listIterator = list.list.iterator();
		}

		/* (non-Javadoc)
		 * @see com.ibm.imc.algorithms.collections.IntIterator#nextInt()
		 */
		public int nextInt() throws NoSuchElementException, ConcurrentModificationException {
			return ((Integer) listIterator.next()).intValue();
		}

		public boolean hasNext() {
			return listIterator.hasNext();
		}

		public Object next() {
			// Returns the element as a boxed Integer. nextInt returns the same element unboxed,
			// and both advance the same cursor.
			return listIterator.next();
		}

		public void remove() {
			listIterator.remove();
		}
	}

}
