package com.ibm.imc.algorithms.collections;

import java.util.Iterator;

/**
 * Describes functionality for an efficient object keyed int valued map that
 * resizes on demand or can be 'compacted' to set it's tablesize as near to the
 * number of elements in it as possible.
 */
public interface ObjectIntMap {

	/** 
	 * This value is returned when the operation was unsuccessful.
	 */
	public static final int NOT_FOUND = Integer.MIN_VALUE;

	/**
	 * Maps the object key to the int value specified.
	 * @param key
	 * @param value
	 * @exception RuntimeException if the mapping cannot be stored.
	 */
	public void put(Object key, int value) throws RuntimeException;
	
	/**
	 * Gets the integer stored at the object key specified.
	 * @param key
	 * @return the int value stored at the key, can return NOT_FOUND if the key is not in the map
	 */
	public int getInt(Object key);
		
	/**
	 * Returns boolean flag indicating if the map contains the given key or not.
	 * @param key
	 * @return boolean flag that is true if map contains the given key, otherwise false.
	 */
	public boolean containsKey(Object key);

	/**
	 * Removes the integer stored at the object key specified.
	 * @param key
	 * @return the int value mapped to the key, can return NOT_FOUND if the key is not in the map.
	 */
	public int remove(Object key);
	
	/**
	 * Tests the presence of the given int value on the map.
	 * @param val
	 * @return true if this map maps one or more keys to the specified value.
	 */
	public boolean containsValue(int val);
			
	/**
	 * Returns all the integer values from the map - in the order they exist in
	 * their table, no particular order implied.
	 * @return int [], all values of the map.
	 */
	public int[] getValues();
	
	/**
	 * Returns an iterator over the keys contained in this map.
	 * @return keyset iterator on the map.
	 */
	public Iterator keySetIterator();
	
	/**
	 * Get the size of this HashMap
	 * @return number of entries in the map
	 */
	public int size();

	/**
	 * Clears all the entries in the map.
	 */
	public void clear();
		
}
