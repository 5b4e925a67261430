/*
 * Checks the factory's int list: appending, lookups by position, removal by index, ascending sort
 * and iteration, and that creating a list copies its array and bounds-checks indexes.
 */
package com.ibm.imc.algorithms.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Tests of the IntList that CollectionsFactory creates.
 */
public class IntListTest {
	private final CollectionsFactory factory = CollectionsFactory.getInstance();

	@Test
	public void holdsIntsInOrder() {
		IntList list = factory.createIntArrayList();
		list.add(5);
		assertTrue(list.addAll(new int[] { 3, 9, 3 }));
		// addAll reports whether anything was appended, so an empty array gives false.
		assertFalse(list.addAll(new int[0]));
		assertEquals(4, list.size());
		assertEquals(9, list.getInt(2));
		assertTrue(list.contains(9));
		assertFalse(list.contains(4));
		// indexOf gives the first match, index 1, not the later 3 at index 3.
		assertEquals(1, list.indexOf(3));
		assertEquals(-1, list.indexOf(4));
		// remove takes a position, not a value
		assertEquals(9, list.remove(2));
		assertArrayEquals(new int[] { 5, 3, 3 }, list.toIntArray());
		list.sort();
		IntIterator it = list.intIterator();
		assertEquals(3, it.nextInt());
		assertEquals(new Integer(3), it.next());
		assertEquals(5, it.nextInt());
		assertFalse(it.hasNext());
	}

	@Test
	public void copiesTheArrayAndChecksTheIndex() {
		int[] values = { 1, 2 };
		IntList list = factory.createIntArrayList(values);
		// Changing the caller's array afterwards leaves the list's first value at 1, so the list
		// holds its own copy.
		values[0] = 7;
		assertEquals(1, list.getInt(0));
		try {
			list.getInt(2);
			fail("index past the end");
		} catch (IndexOutOfBoundsException expected) {
		}
		// A capacity of 1 must still grow to take both values.
		IntList sized = factory.createIntArrayList(1);
		sized.addAll(values);
		assertArrayEquals(values, sized.toIntArray());
	}
}
