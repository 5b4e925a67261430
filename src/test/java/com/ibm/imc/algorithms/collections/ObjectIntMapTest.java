/*
 * Exercises the object-to-int hash map from the shared factory: colliding, negative and null keys,
 * replacement by an equal key, the NOT_FOUND result for absent keys, and a copy made with
 * createObjectIntHashMap that changes on neither side reach. It also covers growth from zero
 * buckets and the key iterator, which allows removal through itself, ends with
 * NoSuchElementException and fails fast when the map changes directly.
 */
package com.ibm.imc.algorithms.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * Tests of the ObjectIntMap that CollectionsFactory creates.
 */
public class ObjectIntMapTest {
	private final CollectionsFactory factory = CollectionsFactory.getInstance();

	@Test
	public void mapsObjectsToInts() {
		ObjectIntMap map = factory.createObjectIntHashMap();
		map.put("Aa", 1);
		map.put("BB", 2); // the same hashCode as "Aa"
		map.put(new Integer(-5), 5); // a negative hashCode
		map.put(null, 0);
		map.put(new String("Aa"), 11); // equal to "Aa", so it replaces
		// The four keys are "Aa", "BB", -5 and null; the equal "Aa" replaced a value without
		// adding a key.
		assertEquals(4, map.size());
		assertEquals(11, map.getInt("Aa"));
		assertEquals(2, map.getInt("BB"));
		assertEquals(5, map.getInt(new Integer(-5)));
		assertEquals(0, map.getInt(null));
		// An absent key yields the NOT_FOUND constant instead of throwing.
		assertEquals(ObjectIntMap.NOT_FOUND, map.getInt("Ab"));
		assertFalse(map.containsKey("Ab"));
		assertTrue(map.containsValue(5));
		// 1 is gone because the equal key overwrote it with 11.
		assertFalse(map.containsValue(1));
		// The copy is taken before the removal and later checks show edits on either map leave the
		// other unchanged.
		ObjectIntMap copy = factory.createObjectIntHashMap(map);
		assertEquals(11, map.remove("Aa"));
		assertEquals(ObjectIntMap.NOT_FOUND, map.remove("Aa"));
		assertTrue(map.containsKey("BB"));
		copy.put("BB", 22);
		assertEquals(4, copy.size());
		assertEquals(11, copy.getInt("Aa"));
		assertEquals(2, map.getInt("BB"));
		int[] values = map.getValues();
		Arrays.sort(values);
		// After removing "Aa" the values left are null→0, "BB"→2 and -5→5.
		assertArrayEquals(new int[] { 0, 2, 5 }, values);
		map.clear();
		assertEquals(0, map.size());
		assertTrue(copy.containsKey(null));
	}

	@Test
	public void growsFromZeroBucketsKeepingEveryMapping() {
		ObjectIntMap map = factory.createObjectIntHashMap(0);
		for (int i = -100; i < 100; i++) {
			map.put("k" + i, i);
		}
		map.put("polygenelubricants", 1); // hashCode is Integer.MIN_VALUE
		// 200 "k" keys plus the extra string.
		assertEquals(201, map.size());
		for (int i = -100; i < 100; i++) {
			assertEquals(i, map.getInt("k" + i));
		}
		assertEquals(1, map.getInt("polygenelubricants"));
	}

	@Test
	public void keyIteratorEndsAndFailsFast() {
		// Three buckets hold ten keys, so the map must grow during the puts.
		ObjectIntMap map = factory.createObjectIntHashMap(3);
		for (int i = 0; i < 10; i++) {
			map.put(new Integer(i), i);
		}
		int walked = 0;
		Iterator keys = map.keySetIterator();
		while (keys.hasNext()) {
			Integer key = (Integer) keys.next();
			// removing through the iterator lets it go on
			if (key.intValue() % 2 == 0) {
				keys.remove();
			}
			walked++;
		}
		// All 10 keys are visited even though the even ones 0, 2, 4, 6 and 8 were removed along
		// the way, leaving only odd values.
		assertEquals(10, walked);
		try {
			keys.next();
			fail("past the end");
		} catch (NoSuchElementException expected) {
		}
		int[] values = map.getValues();
		Arrays.sort(values);
		assertArrayEquals(new int[] { 1, 3, 5, 7, 9 }, values);
		keys = map.keySetIterator();
		// Removing through the map rather than the iterator makes the old iterator throw.
		map.remove(new Integer(9));
		try {
			keys.next();
			fail("the map changed");
		} catch (ConcurrentModificationException expected) {
		}
	}
}
