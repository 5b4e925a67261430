package com.ibm.imc.algorithms.collections.impl;

import com.ibm.imc.algorithms.collections.IntIterator;
import com.ibm.imc.algorithms.collections.IntObjectHashMap;
import com.ibm.imc.algorithms.collections.IntObjectMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * IntObjectHashMapImpl is an int keyed, object valued hash map. Each bucket of its
 * table holds a chain of <code>IntObjectHashMapItem</code>s, and the table grows
 * on demand. When a map is created it is either given a nominated size (the
 * number of buckets) or a default size.
 */
public class IntObjectHashMapImpl implements IntObjectHashMap {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Internally defined hash table.
	 */
	IntObjectHashMapItem[] table;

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
	public IntObjectHashMapImpl() {
		table = new IntObjectHashMapItem[tableSize];
	}

	/**
	 * Construct an empty map with the given number of <code>buckets</code> (1 if 0).
	 */
	public IntObjectHashMapImpl(int buckets) {
		// A size of 0 would make every key % tableSize divide by zero, so it is raised to 1.
		if (buckets == 0)
			buckets = 1;
		tableSize = buckets;
		table = new IntObjectHashMapItem[tableSize];
	}

	/**
	 * Construct a map holding every mapping of <code>original</code>.
	 * @param original map to copy
	 */
	public IntObjectHashMapImpl(IntObjectMap original) {
		// Presized to the original's entries, so the copy needs no regrowth.
		this(original.size());
		for (IntIterator it = original.keySetIterator(); it.hasNext();) {
			int key = it.nextInt();
			put(key, original.get(key));
		}
	}

	/**
	 * Map <code>key</code> to <code>value</code>, replacing any value it had.
	 * @param key int key
	 * @param value Object value, may be null
	 */
	public void put(int key, Object value) {
		// Looking the key up first keeps each key in at most one item. Replacing a value leaves
		// elements and modifications unchanged, so live iterators carry on.
		IntObjectHashMapItem item = getItem(key);
		if (item != null) {
			item.value = value;
			return;
		}
		int itemHash = getIntHashCode(key);
		// The key is not there so add it at the start of the hash cell
		table[itemHash] = new IntObjectHashMapItem(key, value, table[itemHash]);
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
	 * @param key int key
	 * @return Object value, or null if the key is not in the map
	 */
	public Object get(int key) {
		IntObjectHashMapItem item = getItem(key);
		// null comes back both for a missing key and for a key mapped to null.
		return item == null ? null : item.value;
	}

	/**
	 * Does the map hold <code>key</code>? Unlike get, this tells a missing key from a null value.
	 * @param key int key
	 * @return boolean result of search
	 */
	public boolean containsKey(int key) {
		return getItem(key) != null;
	}

	/**
	 * Remove the mapping of <code>targetKey</code>.
	 * @param targetKey key to remove
	 * @return Object value it was mapped to, or null if there was none
	 */
	public Object remove(int targetKey) {
		int hashCode = getIntHashCode(targetKey);
		IntObjectHashMapItem previousItem = null;
		IntObjectHashMapItem currentItem = table[hashCode];
		while (currentItem != null) {
			if (currentItem.key == targetKey) {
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
		return null;
	}

	/**
	 * Current size of the map.
	 * @return int number of entries in the map (as opposed to tablesize)
	 */
	public int size() {
		return elements;
	}

	/**
	 * Returns all the keys from the map - in the order they exist in their
	 * table, no particular order implied.
	 * @return int [], all keys of the map.
	 */
	public int[] getKeys() {
		// The array is sized from elements, which is the number of entries the iterator walks, so
		// every slot is filled.
		int[] keys = new int[elements];
		int element = 0;
		for (IntIterator it = keySetIterator(); it.hasNext();) {
			keys[element++] = it.nextInt();
		}
		return keys;
	}

	/**
	 * Returns all the values from the map - in the order of getKeys, so the
	 * n-th value belongs to the n-th key.
	 * @return Object [], all values of the map.
	 */
	public Object[] getValues() {
		// next() on an entrySetIterator gives values, and it walks like keySetIterator, so
		// values[i] belongs to getKeys()[i].
		Object[] values = new Object[elements];
		int element = 0;
		for (Iterator it = entrySetIterator(); it.hasNext();) {
			values[element++] = it.next();
		}
		return values;
	}

	/**
	 * Clears all the entries in the map.
	 */
	public void clear() {
		// Keeps the current bucket count, including any earlier growth.
		table = new IntObjectHashMapItem[tableSize];
		elements = 0;
		modifications++;
	}

	/**
	 * Return an iterator over the keys of the map.
	 */
	public IntIterator keySetIterator() {
		return new IntObjectMapIterator(this, false);
	}

	/**
	 * Return an iterator over the values of the map, in the order of keySetIterator, so the
	 * n-th value belongs to the n-th key.
	 */
	public Iterator entrySetIterator() {
		return new IntObjectMapIterator(this, true);
	}

	/**
	 * Find the item holding <code>key</code>.
	 * @return the item, or null if the key is not in the map
	 */
	private IntObjectHashMapItem getItem(int key) {
		IntObjectHashMapItem currentItem = table[getIntHashCode(key)];
		while (currentItem != null && currentItem.key != key) {
			currentItem = currentItem.next;
		}
		return currentItem;
	}

	/**
	 * Resize Hash array.
	 * @param newSize int new Hash table size
	 */
	private void resizeHash(int newSize) {
		IntObjectHashMapItem item;
		IntObjectHashMapItem nextItem;
		int itemHash;
		IntObjectHashMapItem[] newTable = new IntObjectHashMapItem[newSize];
		int oldTableSize = tableSize;
		// getIntHashCode reads tableSize, so it is set first to rehash every key for the new table.
		tableSize = newSize;
		// Each item is pushed onto the head of its new bucket, so items that stay together come
		// out in reverse order and iteration order changes after a resize.
		for (int i = 0; i < oldTableSize; i++) {
			item = table[i];
			while (item != null) {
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
	 * Maps any key into 0..tableSize-1, negative keys and Integer.MIN_VALUE included, as
	 * IntHashSetImpl does.
	 */
	private int getIntHashCode(int key) {
		// With 17 buckets, 40 gives 6 and -5 gives 5, and k and -k always share a bucket. The
		// remainder is smaller than tableSize, so negating it cannot overflow, even for
		// Integer.MIN_VALUE.
		if (key > 0) {
			return (key % tableSize);
		} else {
			return (-(key % tableSize));
		}
	}

	/**
	 * Internal class implements IntIterator that walks the hash table of an
	 * IntObjectHashMapImpl. next() gives either the keys, as Integers, or the values;
	 * nextInt() always gives the keys.
	 */
	class IntObjectMapIterator implements IntIterator {
		IntObjectHashMapItem item;

		IntObjectHashMapImpl map;

		boolean values;

		int modifications;

		int tableSize;

		int element;

		private IntObjectHashMapItem retrievedItem;

		IntObjectMapIterator(IntObjectHashMapImpl map, boolean values) {
			this.map = map;
			this.values = values;
			this.modifications = map.modifications;
			// The bucket count is read once. A put that resizes also changes modifications, so
			// nextInt throws before this stale count matters.
			this.tableSize = map.tableSize;
			this.element = 0;
			// Bucket 0 always exists, since a size of 0 is raised to 1.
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

		/* (non-Javadoc)
		 * @see com.ibm.imc.algorithms.collections.IntIterator#nextInt()
		 */
		public int nextInt() throws NoSuchElementException, ConcurrentModificationException {
			if (modifications != map.modifications) {
				throw new ConcurrentModificationException();
			}
			if (item == null) {
				throw new NoSuchElementException();
			}
			retrievedItem = item;
			progress();
			// This gives the key even on a values iterator; only next() looks at the values flag.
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

		public Object next() {
			int key = nextInt();
			// nextInt does the checks and the advance, and the value is then read from
			// retrievedItem, the item just passed.
			return values ? retrievedItem.value : new Integer(key);
		}
	}
}
