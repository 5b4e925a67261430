package com.ibm.imc.algorithms.collections;

/**
 * Describes functionality for a collection that supports ordered int lists both
 * bounded and unbounded.
 */
public interface IntList {
														
	/** Add int to the end of the list.
	 * @param value int value to add to the end of the list
	 */
	public void add(int value);
	
		
	/**
	 * Adds all of the ints in the array <code>values</code> to the list.
	 * 
     * @param values an array of ints.
     * @return true if this list changed as a result of the call.
     */
    public boolean addAll(int[] values);
    
    /**
     * Gets the element at the int index specified.
	 * @param index index to located the entry at.
	 * @return int value stored at that index
	 */
	public int getInt(int index);

         
    
    /**
     * Removes the element at the specified position in this list.
	 * @param index location of the item to be removed.
	 * @return int value being removed from the list at <code>index</code>
     */
	public int remove(int index);
	
	/**
	 * Tests the presence of the given int in the list.
	 * 
	 * @return true if the given int is in the list, otherwise false.
	 */
	public boolean contains(int value);

	/**
	 * Returns the index in this list of the first occurrence of the specified element,
	 * or -1 if this list does not contain the element.
	 * 
	 * @param value element to search for.
	 * @return the index in this list of the first occurrence of the specified element,
	 * or -1 if this list does not contain the element.
	 */
    public int indexOf(int value);

     
	/** Dump the list to an array of ints
	 * @return int[] containing the int value of all elements
	 */
	public int[] toIntArray();

	/**
	 * Sorts the list into ascending sort order
	 */
	public void sort();

	/**
	 * Gets iterator for this list's elements.
	 */
	public IntIterator intIterator();
	
	/**
	 * Gets the number of elements in this list
	 */
	public int size();
	
}
