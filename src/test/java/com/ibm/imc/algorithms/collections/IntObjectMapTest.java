/*
 * Checks the factory's int-to-object map. It covers null values counted as entries, copying into
 * an independent map and growth from zero buckets. It also checks that getKeys and getValues agree
 * position by position with the two iterators, that removal through the value iterator works, and
 * that iteration fails fast after a put.
 */
package com.ibm.imc.algorithms.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * Tests of the IntObjectMap that CollectionsFactory creates.
 */
public class IntObjectMapTest {
	private final CollectionsFactory factory = CollectionsFactory.getInstance();

	@Test
	public void mapsKeysToObjects() {
		IntObjectMap map = factory.createIntObjectHashMap();
		map.put(1, "one");
		map.put(18, "eighteen"); // 18 % 17 == 1: same bucket
		// A null value is still an entry, so the size below is 4.
		map.put(-5, null);
		map.put(40, "forty");
		map.put(1, "uno");
		assertEquals(4, map.size());
		assertEquals("uno", map.get(1));
		assertEquals("eighteen", map.get(18));
		// a null value is told from a missing key
		assertNull(map.get(-5));
		assertTrue(map.containsKey(-5));
		assertNull(map.get(2));
		assertFalse(map.containsKey(2));
		IntObjectMap copy = factory.createIntObjectHashMap(map);
		// 1 lies behind 18 in its bucket
		assertEquals("uno", map.remove(1));
		assertNull(map.remove(1));
		assertEquals(3, map.size());
		assertEquals("eighteen", map.get(18));
		copy.put(40, "vierzig");
		assertEquals(4, copy.size());
		assertEquals("uno", copy.get(1));
		// The copy carries the key mapped to null as well.
		assertTrue(copy.containsKey(-5));
		assertEquals("forty", map.get(40));
		map.clear();
		assertEquals(0, map.size());
		assertEquals("eighteen", copy.get(18));
	}

	@Test
	public void growsFromZeroBucketsKeepingEveryMapping() {
		IntObjectMap map = factory.createIntObjectHashMap(0);
		for (int i = -100; i < 100; i++) {
			map.put(i * 7, new Integer(i));
		}
		// Integer.MIN_VALUE, whose negation overflows, must still hash into range.
		map.put(Integer.MIN_VALUE, "min");
		assertEquals(201, map.size());
		for (int i = -100; i < 100; i++) {
			assertEquals(new Integer(i), map.get(i * 7));
		}
		assertEquals("min", map.get(Integer.MIN_VALUE));
	}

	@Test
	public void keysAndValuesComeInTheSameOrderEndAndFailFast() {
		IntObjectMap map = factory.createIntObjectHashMap(3);
		for (int i = 0; i < 10; i++) {
			map.put(i, "v" + i);
		}
		int[] keys = map.getKeys();
		// getValues follows the order of getKeys, so values[i] belongs to keys[i].
		Object[] values = map.getValues();
		assertEquals(10, keys.length);
		IntIterator keyIterator = map.keySetIterator();
		Iterator valueIterator = map.entrySetIterator();
		for (int i = 0; i < keys.length; i++) {
			assertEquals("v" + keys[i], values[i]);
			assertEquals(keys[i], keyIterator.nextInt());
			assertEquals(values[i], valueIterator.next());
		}
		try {
			// next on the key iterator goes through nextInt, so it throws at the end too.
			keyIterator.next();
			fail("past the end");
		} catch (NoSuchElementException expected) {
		}
		for (valueIterator = map.entrySetIterator(); valueIterator.hasNext();) {
			// removing through the iterator lets it go on
			String value = (String) valueIterator.next();
			if (Integer.parseInt(value.substring(1)) % 2 == 0) {
				// Removal through the value iterator deletes the whole entry for the key behind
				// the value just returned.
				valueIterator.remove();
			}
		}
		Object[] left = map.getValues();
		// The values are sorted because table order says nothing about key order.
		Arrays.sort(left);
		assertArrayEquals(new Object[] { "v1", "v3", "v5", "v7", "v9" }, left);
		keyIterator = map.keySetIterator();
		// Adding a new key raises the change count; replacing the value of an existing key would
		// not.
		map.put(20, "v20");
		try {
			keyIterator.nextInt();
			fail("the map changed");
		} catch (ConcurrentModificationException expected) {
		}
	}
}
