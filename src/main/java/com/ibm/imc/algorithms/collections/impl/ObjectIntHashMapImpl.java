package com.ibm.imc.algorithms.collections.impl;

import com.ibm.imc.algorithms.collections.ObjectIntHashMap;
import com.ibm.imc.algorithms.collections.ObjectIntMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * ObjectIntHashMapImpl is an object keyed, int valued hash map. A key is found
 * by its hashCode() and equals(); null is a key like any other. Each bucket of
 * its table holds a chain of <code>ObjectIntHashMapItem</code>s, and the table
 * grows on demand. When a map is created it is either given a nominated size
 * (the number of buckets) or a default size.
 */
public class ObjectIntHashMapImpl implements ObjectIntHashMap {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Internally defined hash table.
	 */
	ObjectIntHashMapItem[] table;

	/**
	 * Initial size of hash table.
	 */
	public static final int INITIAL_TABLESIZE = 17;

	/**
	 * Size of hash table.
	 */
	int tableSize = INITIAL_TABLESIZE;

	/**
	 * Count of entries added or removed, used to detect concurrency problem in iterator.
	 */
	int modifications = 0;

	/**
	 * Current entries in the map.
	 */
	protected int elements = 0;

	/**
	 * Construct an empty map of INITIAL_TABLESIZE buckets.
	 */
	public ObjectIntHashMapImpl() {
		table = new ObjectIntHashMapItem[tableSize];
	}

	/**
	 * Construct an empty map with the given number of <code>buckets</code> (1 if 0).
	 */
	public ObjectIntHashMapImpl(int buckets) {
		// A size of 0 would make every hash % tableSize divide by zero, so it is raised to 1.
		if (buckets == 0)
			buckets = 1;
		tableSize = buckets;
		table = new ObjectIntHashMapItem[tableSize];
	}

	/**
	 * Construct a map holding every mapping of <code>original</code>.
	 * @param original map to copy
	 */
	public ObjectIntHashMapImpl(ObjectIntMap original) {
		// Presized to the original's entries, so the copy needs no regrowth.
		this(original.size());
		// The copy reads each key back through getInt, so every value is carried over.
		for (Iterator it = original.keySetIterator(); it.hasNext();) {
			Object key = it.next();
			put(key, original.getInt(key));
		}
	}

	/**
	 * Map <code>key</code> to <code>value</code>, replacing any value it had.
	 * @param key Object key, may be null
	 * @param value int value
	 */
	public void put(Object key, int value) throws RuntimeException {
		// Looking the key up first keeps each key in at most one item. Replacing a value leaves
		// elements and modifications unchanged, so live iterators carry on.
		ObjectIntHashMapItem item = getItem(key);
		if (item != null) {
			item.value = value;
			return;
		}
		int itemHash = getIntHashCode(key);
		// The key is not there so add it at the start of the hash cell
		table[itemHash] = new ObjectIntHashMapItem(key, value, table[itemHash]);
		elements++;
		modifications++;
		// The table triples once there are more entries than buckets.
		if (elements > tableSize) {
			// With 17 buckets, the 18th key makes 51. From 1 bucket the table becomes 3, 9, 27 and
			// 81 buckets as the 2nd, 4th, 10th and 28th keys arrive.
			resizeHash(tableSize * 3);
		}
	}

	/**
	 * Get the value mapped to <code>key</code>.
	 * @param key Object key
	 * @return int value, or NOT_FOUND if the key is not in the map
	 */
	public int getInt(Object key) {
		ObjectIntHashMapItem item = getItem(key);
		// A stored value equal to NOT_FOUND reads the same as a missing key; only containsKey
		// tells them apart.
		return item == null ? NOT_FOUND : item.value;
	}

	/**
	 * Does the map hold <code>key</code>?
	 * @param key Object key
	 * @return boolean result of search
	 */
	public boolean containsKey(Object key) {
		return getItem(key) != null;
	}

	/**
	 * Remove the mapping of <code>targetKey</code>.
	 * @param targetKey key to remove
	 * @return int value it was mapped to, or NOT_FOUND if there was none
	 */
	public int remove(Object targetKey) {
		int hashCode = getIntHashCode(targetKey);
		ObjectIntHashMapItem previousItem = null;
		ObjectIntHashMapItem currentItem = table[hashCode];
		while (currentItem != null) {
			// sameKey is used rather than ==, so equal but distinct key objects match, and a null
			// key matches only null.
			if (sameKey(currentItem.key, targetKey)) {
				// unlink from the bucket head or from the item before it
				if (previousItem == null) {
					table[hashCode] = currentItem.next;
				} else {
					previousItem.next = currentItem.next;
				}
				elements--;
				modifications++;
				return currentItem.value;
			}
			previousItem = currentItem;
			currentItem = currentItem.next;
		}
		return NOT_FOUND;
	}

	/**
	 * Does any key map to <code>val</code>?
	 * @param val int value
	 * @return true if one or more keys map to the value
	 */
	public boolean containsValue(int val) {
		ObjectIntHashMapItem currentItem;
		// Values are not hashed, so every bucket and chain is scanned, unlike containsKey.
		for (int i = 0; i < tableSize; i++) {
			currentItem = table[i];
			while (currentItem != null) {
				if (currentItem.value == val) {
					return true;
				}
				currentItem = currentItem.next;
			}
		}
		return false;
	}

	/**
	 * Returns all the values from the map - in the order they exist in their
	 * table, no particular order implied.
	 * @return int [], all values of the map.
	 */
	public int[] getValues() {
		int element = 0;
		int[] values = new int[elements];
		ObjectIntHashMapItem currentItem;
		// This walks buckets and chains in the same order as keySetIterator, so values line up
		// with the keys while the map is unchanged.
		for (int i = 0; i < tableSize; i++) {
			currentItem = table[i];
			while (currentItem != null) {
				values[element++] = currentItem.value;
				currentItem = currentItem.next;
			}
		}
		return values;
	}

	/**
	 * Current size of the map.
	 * @return int number of entries in the map (as opposed to tablesize)
	 */
	public int size() {
		return elements;
	}

	/**
	 * Clears all the entries in the map.
	 */
	public void clear() {
		// Keeps the current bucket count, including any earlier growth.
		table = new ObjectIntHashMapItem[tableSize];
		elements = 0;
		modifications++;
	}

	/**
	 * Return an iterator over the keys of the map.
	 */
	public Iterator keySetIterator() {
		return new ObjectIntMapIterator(this);
	}

	/**
	 * Find the item holding <code>key</code>.
	 * @return the item, or null if the key is not in the map
	 */
	private ObjectIntHashMapItem getItem(Object key) {
		// A key must keep its hashCode and equals unchanged while it is in the map. Otherwise it
		// is looked for in the wrong bucket and not found.
		ObjectIntHashMapItem currentItem = table[getIntHashCode(key)];
		while (currentItem != null && !sameKey(currentItem.key, key)) {
			currentItem = currentItem.next;
		}
		return currentItem;
	}

	/**
	 * Keys are equal by equals(), or when both are null.
	 */
	private static boolean sameKey(Object itemKey, Object key) {
		// The argument's equals is the one called, with the stored key. A null argument matches
		// only a null stored key.
		return key == null ? itemKey == null : key.equals(itemKey);
	}

	/**
	 * Resize Hash array.
	 * @param newSize int new Hash table size
	 */
	private void resizeHash(int newSize) {
		ObjectIntHashMapItem item;
		ObjectIntHashMapItem nextItem;
		int itemHash;
		ObjectIntHashMapItem[] newTable = new ObjectIntHashMapItem[newSize];
		int oldTableSize = tableSize;
		// getIntHashCode reads tableSize, so it is set first to rehash every key for the new table.
		tableSize = newSize;
		for (int i = 0; i < oldTableSize; i++) {
			item = table[i];
			while (item != null) {
				// Each item is pushed onto the head of its new bucket, so items that stay together
				// come out in reverse order and iteration order changes after a resize.
				itemHash = getIntHashCode(item.key);
				nextItem = item.next;
				item.next = newTable[itemHash];
				newTable[itemHash] = item;
				item = nextItem;
			}
		}
		table = newTable;
	}

	/**
	 * Maps the key's hashCode into 0..tableSize-1 as IntHashSetImpl maps an int key, negative
	 * hash codes and Integer.MIN_VALUE included. A null key goes to bucket 0.
	 */
	private int getIntHashCode(Object key) {
		// A null key and any key whose hashCode is 0 share bucket 0. With 17 buckets, a hash of
		// -40 gives bucket 6.
		int hash = key == null ? 0 : key.hashCode();
		if (hash > 0) {
			return (hash % tableSize);
		} else {
			return (-(hash % tableSize));
		}
	}

	/**
	 * Internal class implements Iterator that walks the hash table of an
	 * ObjectIntHashMapImpl, giving its keys.
	 */
	class ObjectIntMapIterator implements Iterator {
		ObjectIntHashMapItem item;

		ObjectIntHashMapImpl map;

		int modifications;

		int tableSize;

		int element;

		private ObjectIntHashMapItem retrievedItem;

		ObjectIntMapIterator(ObjectIntHashMapImpl map) {
			this.map = map;
			this.modifications = map.modifications;
			// The bucket count is read once. A put that resizes also changes modifications, so
			// next throws before this stale count matters.
			this.tableSize = map.tableSize;
			this.element = 0;
			this.item = map.table[element];
			// Skips forward to the first non-empty bucket, or stays null for an empty map.
			if (item == null) {
				progress();
			}
		}

		private void progress() {
			if (item != null) {
				item = item.next;
			}
			// The walk stops at the last bucket with item still null when the rest is empty, and
			// that null is what ends hasNext.
			while (element < (tableSize - 1) && item == null) {
				element++;
				item = map.table[element];
			}
		}

		public Object next() throws NoSuchElementException, ConcurrentModificationException {
			if (modifications != map.modifications) {
				throw new ConcurrentModificationException();
			}
			if (item == null) {
				throw new NoSuchElementException();
			}
			// retrievedItem is kept for remove(), because item has already moved past it by then.
			retrievedItem = item;
			progress();
			return retrievedItem.key;
		}

		public boolean hasNext() {
			return item != null;
		}

		public void remove() {
			if (modifications != map.modifications) {
				return; //is silent if modified
			}
			// Removes the entry most recently returned, then takes the new count so this
			// iterator keeps working after its own removal.
			map.remove(retrievedItem.key);
			modifications = map.modifications;
		}
	}
}
