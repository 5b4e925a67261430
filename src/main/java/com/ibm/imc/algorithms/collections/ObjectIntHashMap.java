package com.ibm.imc.algorithms.collections;

/**
 * Describes functionality for an efficient object keyed int valued
 * hashmap that resizes on demand or can be 'compacted' to set it's tablesize
 * as near to the number of elements in it as possible.
 */
public interface ObjectIntHashMap extends ObjectIntMap {

}
