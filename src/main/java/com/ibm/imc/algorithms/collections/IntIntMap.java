package com.ibm.imc.algorithms.collections;

/**
 * Describes functionality for an efficient integer keyed/integer valued map
 * that resizes on demand or can be 'compacted' to set it's tablesize as near
 * to the number of elements in it as possible.
 */
public interface IntIntMap {

	/** 
	 * This value is returned when the operation was unsuccessful.
	 */
	public static final int NOT_FOUND = Integer.MIN_VALUE;
	/**
	 * Maps the integer key to the value specified.
	 * @param key
	 * @param value
	 * @exception RuntimeException if the mapping cannot be stored.
	 */
	public void put(int key, int value) throws RuntimeException;
	
	/**
	 * Gets the integer stored at the integer key specified.
	 * @param key
	 * @return int value stored at the key, can return NOT_FOUND if the key is not in the map
	 */
	public int get(int key);
	
	/**
	 * Removes the integer stored at the integer key specified.
	 * @param key
	 * @return int value mapped to the key, NOT_FOUND if no mapping exists.
	 */
	public int remove(int key);
	
	/**
	 * Returns boolean flag indicating if the map contains the given key or not.
	 * @param key
	 * @return boolean flag that is true if map contains the given key, otherwise false.
	 */
	public boolean containsKey(int key);
			
	/**
	 * Gets keyset iterator on the map.
	 * @return keyset iterator on the map
	 */
	public IntIterator keySetIterator();

	/**
	 * Gets entry set iterator on the map.
	 * @return entry set iterator on the map.
	 */
	public IntIterator entrySetIterator();
	
	/**
	 * Gets the number of active mappings (entries) in the map.
	 * @return number of active mappings
	 */
	public int size();
	
	/**
	 * Clears all the entries in the map.
	 */
	public void clear();
		
}
