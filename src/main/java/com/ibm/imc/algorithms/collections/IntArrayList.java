package com.ibm.imc.algorithms.collections;

/**
 * Describes functionality for a collection that supports ordered integer
 * lists both bounded and unbounded.
 */
public interface IntArrayList extends IntList {

}
