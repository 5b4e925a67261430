package com.ibm.imc.algorithms.collections;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Describes functionality for iterating over any of the Collections supported
 * in this package.
 */
 public interface IntIterator extends Iterator {

	/** Return the next int.
	 * @return int value
     * @exception NoSuchElementException iteration has no more elements.
     * @exception ConcurrentModificationException if updates have occurred
	 */
     public int nextInt() throws NoSuchElementException, ConcurrentModificationException;

}
