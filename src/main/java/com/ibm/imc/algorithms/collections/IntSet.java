package com.ibm.imc.algorithms.collections;

import java.util.Collection;

/**
 * Describes functionality for a collection that supports unbounded and unsorted sets
 * with no duplicate entries and uniquely accessed through the iterator. When a set is created
 * it is either given a nominated size (the number of buckets) or a default size.
 */
public interface IntSet {
	/**
	 * This value is returned when the operation was unsuccessful
	 */
	public static final int NOT_FOUND = Integer.MIN_VALUE;

	/**
	 * Add int key to the set. If it exists, do not add again.
	 * @param key int key of the element
	 * @return true if this set did not already contain the specified element
	 */
	public boolean add(int key);

	/**
	 * Adds all of the Integers in <code>collection</code> to this set.
	 * 
     * @param collection is a collection of Integers.
     * @exception RuntimeException incase a non-integer is added.
     * @return true if this set changed as a result of the call.
     * 
     */
    public boolean addAll(Collection collection) throws RuntimeException;




	/**
	 * Removes the integer key specified.
	 * @param key int key of the item to be removed
	 * @return true if this set contained the specified element.
	 */
	public boolean remove(int key);

	/**
	 * Tests the presence of the given int in the key set.
	 * @param key The int to search for
	 * @return true if the given int is in the key set, otherwise false.
	 */
	public boolean contains(int key);

	/**
	 * Returns all the keys from the set - in the order they exist in
	 * their table, no particular order implied.
	 * @return int [], all keys of the set.
	 */
	public int[] toIntArray();

	/**
	 * Gets iterator for this set's elements.
	 */
	public IntIterator intIterator();

	/**
	 * Gets the number of elements in this set
	 */
	public int size();

	/**
	 * Clears all the entries in the set.
	 */
	public void clear();

}
