package com.ibm.imc.algorithms.collections;

import com.ibm.imc.algorithms.collections.impl.IntArrayListImpl;
import com.ibm.imc.algorithms.collections.impl.IntHashSetImpl;
import com.ibm.imc.algorithms.collections.impl.IntIntHashMapImpl;
import com.ibm.imc.algorithms.collections.impl.IntObjectHashMapImpl;
import com.ibm.imc.algorithms.collections.impl.ObjectIntHashMapImpl;

/**
 * Factory class for creating instances of the supported collection types. The collections definitions
 * are minimal compared to the java.util collections.
 */
public class CollectionsFactory {

	/** 
	 * Singleton instance of CollectionsFactory 
	 */
	protected static CollectionsFactory factory = null;

	/** 
	 * Protected constructor 
	 */
	protected CollectionsFactory() {
	}

	/**
	 * Static getInstance method for retrieving instance of factory
	 * 
	 * @return singleton instance of factory
	 */
	public static CollectionsFactory getInstance() {
		// The instance is created lazily on the first call. The field and the constructor are
		// protected, so a subclass may assign its own instance before that first call, and that
		// instance is then returned every time.
		if (factory == null) {
			factory = new CollectionsFactory();
		}
		return factory;
	}	
	
	/**
	 * Creates IntIntHashMap instance
	 * 
	 * @return IntIntHashMap instance
	 */
	public IntIntMap createIntIntHashMap() {
		// Each create method returns a new collection that shares nothing with the others. The
		// factory keeps no state besides the singleton.
		return new IntIntHashMapImpl();
	}

	/**
	 * Creates IntIntHashMap instance
	 * 
	 * @param buckets Initial size of hashtable
	 * @return IntIntHashMap instance
	 */
	public IntIntMap createIntIntHashMap(int buckets) {
		return new IntIntHashMapImpl(buckets);
	}

	/**
	 * Creates IntIntHashMap instance
	 * 
	 * @param original Copies the original map
	 * @return IntIntHashMap instance
	 */
	public IntIntMap createIntIntHashMap(IntIntMap original) {
		return new IntIntHashMapImpl(original);
	}
	
	/**
	 * Creates IntObjectHashMap instance
	 * 
	 * @return IntObjectHashMap instance
	 */
	public IntObjectMap createIntObjectHashMap() {
		return new IntObjectHashMapImpl();
	}

	/**
	 * Creates IntObjectHashMap instance
	 * 
	 * @param buckets Initial size of hashtable
	 * @return IntObjectHashMap instance	 
	 */
	public IntObjectMap createIntObjectHashMap(int buckets) {
		return new IntObjectHashMapImpl(buckets);
	}

	/**
	 * Creates IntObjectHashMap instance
	 * 
	 * @param original Copies the original map
	 * @return IntObjectHashMap instance	 
	 */
	public IntObjectMap createIntObjectHashMap(IntObjectMap original) {
		return new IntObjectHashMapImpl(original);
	}

	/**
	 * Creates ObjectIntHashMap instance
	 * 
	 * @return ObjectIntHashMap instance	 
	 */
	public ObjectIntMap createObjectIntHashMap() {
		return new ObjectIntHashMapImpl();
	}

	/**
	 * Creates ObjectIntHashMap instance
	 * 
	 * @param buckets Initial size of hashtable
	 * @return ObjectIntHashMap instance	 
	 */
	public ObjectIntMap createObjectIntHashMap(int buckets) {
		return new ObjectIntHashMapImpl(buckets);
	}

	/**
	 * Creates ObjectIntHashMap instance
	 * 
	 * @param original Copies the original map
	 * @return ObjectIntHashMap instance	 
	 */
	public ObjectIntMap createObjectIntHashMap(ObjectIntMap original) {
		return new ObjectIntHashMapImpl(original);
	}

	/**
	 * Creates IntArrayList instance
	 * 
	 * @return IntArrayList instance	 
	 */
	public IntList createIntArrayList() {
		return new IntArrayListImpl();
	}

	/**
	 * Creates IntArrayList instance
	 * 
	 * @param size Initial capacity of the list
	 * @return IntArrayList instance	 
	 */
	public IntList createIntArrayList(int size) {
		return new IntArrayListImpl(size);
	}
	
	/**
	 * Creates IntArrayList instance initialised with values in <code>original</code>
	 * 
	 * @param original Initial values to be copied into list
	 * @return IntArrayList instance	 
	 */
	public IntList createIntArrayList(int[] original) {
		// The values are boxed one by one into a new list, so later writes to original do not
		// change the list.
		return new IntArrayListImpl(original);
	}

	/**
	 * Creates IntHashSet instance
	 * 
	 * @return IntHashSet instance 
	 */
	public IntSet createIntHashSet() {
		return new IntHashSetImpl();
	}

	/**
	 * Creates IntHashSet instance
	 * 
	 * @param buckets Initial size of set
	 * @return IntHashSet instance 
	 */
	public IntSet createIntHashSet(int buckets) {
		// IntHashSetImpl raises a bucket count of 0 to 1. The set still grows once its element
		// count passes the bucket count.
		return new IntHashSetImpl(buckets);
	}
}
