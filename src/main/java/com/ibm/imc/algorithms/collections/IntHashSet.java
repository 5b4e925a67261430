package com.ibm.imc.algorithms.collections;

/**
 * IntHashSet is a collection that models a mathematical set of unique values with no
 * one object uniquely accessed through an index or the iterator. When a set is created
 * it is either given a nominated size (the number of buckets) or a default size.
 */
public interface IntHashSet extends IntSet {

}
