/*
 * Exercises the int hash set that the shared factory creates, one fresh set per test: duplicate
 * rejection, removal, array export, iteration and clear, growth from zero buckets, a partial
 * addAll that stops at a non-Integer element, and an iterator that ends with
 * NoSuchElementException and fails fast after a change.
 */
package com.ibm.imc.algorithms.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * Tests of the IntSet that CollectionsFactory creates.
 */
public class IntSetTest {
	private final CollectionsFactory factory = CollectionsFactory.getInstance();

	@Test
	public void holdsEachKeyOnce() {
		IntSet set = factory.createIntHashSet();
		assertTrue(set.add(4));
		assertTrue(set.add(21)); // 21 % 17 == 4: same bucket
		assertTrue(set.add(-4));
		assertTrue(set.add(Integer.MIN_VALUE));
		// A repeated key returns false and leaves the size at the four distinct keys 4, 21, -4 and
		// MIN_VALUE.
		assertFalse(set.add(21));
		assertEquals(4, set.size());
		assertTrue(set.contains(Integer.MIN_VALUE));
		assertTrue(set.remove(4));
		assertFalse(set.remove(4));
		assertTrue(set.contains(21));
		int[] keys = set.toIntArray();
		// toIntArray gives no fixed order, so sort before comparing.
		Arrays.sort(keys);
		assertArrayEquals(new int[] { Integer.MIN_VALUE, -4, 21 }, keys);
		int walked = 0;
		// The loop advances only through nextInt in the update clause, so it counts each of the 3
		// keys once.
		for (IntIterator it = set.intIterator(); it.hasNext(); it.nextInt()) {
			walked++;
		}
		assertEquals(3, walked);
		set.clear();
		assertEquals(0, set.size());
		assertFalse(set.contains(21));
	}

	@Test
	public void growsFromZeroBucketsKeepingEveryKey() {
		// With 0 buckets the set must grow to place keys; the loop adds 200 distinct multiples of
		// 7, from -700 to 693.
		IntSet set = factory.createIntHashSet(0);
		for (int i = -100; i < 100; i++) {
			set.add(i * 7);
		}
		assertEquals(200, set.size());
		for (int i = -100; i < 100; i++) {
			assertTrue(set.contains(i * 7));
		}
	}

	@Test
	public void addAllRejectsANonIntegerAfterAddingThoseBeforeIt() {
		IntSet set = factory.createIntHashSet(5);
		try {
			// 1 is added, "2" throws ClassCastException, and 3 is never reached, leaving size 1.
			set.addAll(Arrays.asList(new Object[] { new Integer(1), "2", new Integer(3) }));
			fail("a String was added");
		} catch (ClassCastException expected) {
		}
		assertTrue(set.contains(1));
		assertEquals(1, set.size());
	}

	@Test
	public void iteratorEndsAndFailsFast() {
		IntSet set = factory.createIntHashSet();
		set.add(1);
		IntIterator it = set.intIterator();
		assertEquals(new Integer(1), it.next());
		try {
			it.nextInt();
			fail("past the end");
		} catch (NoSuchElementException expected) {
		}
		it = set.intIterator();
		// The iterator was taken before this add, so its next step throws.
		set.add(2);
		try {
			it.nextInt();
			fail("the set changed");
		} catch (ConcurrentModificationException expected) {
		}
	}
}
