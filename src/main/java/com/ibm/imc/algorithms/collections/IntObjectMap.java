package com.ibm.imc.algorithms.collections;

import java.util.Iterator;

/**
 * Describes functionality for an efficient integer keyed object valued map
 * that resizes on demand or can be 'compacted' to set it's tablesize as near
 * to the number of elements in it as possible.
 */
public interface IntObjectMap {

	/**
	 * Maps the integer key to the object value specified.
	 * @param key
	 * @param value
	 */
	public void put(int key, Object value);
	
	/**
	 * Gets the object stored at the key specified.
	 * @param key
	 * @return Object value stored at the key, can return null if the key is not in the map
	 */
	public Object get(int key);
	
	/**
	 * Removes the object stored at the key specified.
	 * @param key
	 * @return Object value mapped to the key, null if no mapping exists.
	 */
	public Object remove(int key);
	
	/**
	 * Returns boolean flag indicating if the map contains the given key or not.
	 * @param key
	 * @return boolean flag that is true if map contains the given key, otherwise false.
	 */
	public boolean containsKey(int key);
			
	/**
	 * Returns all the integer keys from the map - in the order they exist in
	 * their table, no particular order implied.
	 * @return int [], all keys of the map.
	 */
	public int[] getKeys();	
	
	/**
	 * Returns all the object values from the map - in the order they exist in
	 * their table, no particular order implied.
	 * @return Object [], all values of the map.
	 */
	public Object[] getValues();

	/**
	 * Gets keyset iterator on the map.
	 * @return keyset iterator on the map
	 */
	public IntIterator keySetIterator();
	
	/**
	 * Gets entry set iterator on the map.
	 * @return entry set iterator on the map.
	 */
	
	public Iterator entrySetIterator();
	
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
