/*
 * Checks the factory's int-to-int map in three ways: replacing and removing entries and copying
 * the map into an independent one; growing from zero buckets while holding negative and extreme
 * keys; and walking it with key and value iterators that stay in step, stop at the end and fail
 * fast.
 */
package com.ibm.imc.algorithms.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * Tests of the IntIntMap that CollectionsFactory creates.
 */
public class IntIntMapTest {
	private final CollectionsFactory factory = CollectionsFactory.getInstance();

	@Test
	public void mapsKeysToValues() {
		IntIntMap map = factory.createIntIntHashMap();
		map.put(1, 10);
		map.put(18, 180); // 18 % 17 == 1: same bucket
		map.put(-5, 50);
		map.put(40, 400);
		// Putting an existing key replaces its value, so the size stays 4.
		map.put(1, 11);
		assertEquals(4, map.size());
		assertEquals(11, map.get(1));
		assertEquals(180, map.get(18));
		assertEquals(50, map.get(-5));
		assertEquals(IntIntMap.NOT_FOUND, map.get(2));
		assertFalse(map.containsKey(2));
		// The copy is taken before the removal, and later changes to either map do not reach the
		// other.
		IntIntMap copy = factory.createIntIntHashMap(map);
		// 1 lies behind 18 in its bucket
		assertEquals(11, map.remove(1));
		assertEquals(IntIntMap.NOT_FOUND, map.remove(1));
		assertEquals(3, map.size());
		assertEquals(180, map.get(18));
		copy.put(40, 401);
		assertEquals(4, copy.size());
		assertEquals(11, copy.get(1));
		assertEquals(400, map.get(40));
		map.clear();
		assertEquals(0, map.size());
		assertFalse(map.containsKey(18));
		assertEquals(180, copy.get(18));
	}

	@Test
	public void growsFromZeroBucketsKeepingEveryMapping() {
		// Zero buckets becomes one, and the table then triples each time entries outnumber buckets
		// (1, 3, 9, 27, 81, 243), so every mapping must survive several rehashes.
		IntIntMap map = factory.createIntIntHashMap(0);
		for (int i = -100; i < 100; i++) {
			map.put(i * 7, i);
		}
		// Integer.MIN_VALUE is the one int whose negation overflows, so this checks that its
		// bucket still falls in range.
		map.put(Integer.MIN_VALUE, 1);
		assertEquals(201, map.size());
		for (int i = -100; i < 100; i++) {
			assertEquals(i, map.get(i * 7));
		}
		assertEquals(1, map.get(Integer.MIN_VALUE));
	}

	@Test
	public void iteratorsWalkTheSameEntriesEndAndFailFast() {
		IntIntMap map = factory.createIntIntHashMap(3);
		for (int i = 0; i < 10; i++) {
			map.put(i, i * 10);
		}
		IntIterator keys = map.keySetIterator();
		IntIterator values = map.entrySetIterator();
		while (keys.hasNext()) {
			assertEquals(new Integer(keys.nextInt() * 10), values.next());
		}
		assertFalse(values.hasNext());
		try {
			keys.nextInt();
			fail("past the end");
		} catch (NoSuchElementException expected) {
		}
		int walked = 0;
		for (keys = map.keySetIterator(); keys.hasNext(); walked++) {
			// removing through the iterator lets it go on
			if (keys.nextInt() % 2 == 0) {
				// The iterator has already stepped past the returned entry, so unlinking that
				// entry leaves the walk intact and all 10 keys are still visited.
				keys.remove();
			}
		}
		assertEquals(10, walked);
		assertEquals(5, map.size());
		assertTrue(map.containsKey(9));
		assertFalse(map.containsKey(8));
		keys = map.keySetIterator();
		// A change made on the map itself leaves the old iterator's count out of date, so the
		// iterator's next call throws.
		map.remove(9);
		try {
			keys.nextInt();
			fail("the map changed");
		} catch (ConcurrentModificationException expected) {
		}
	}
}
