package com.ibm.imc.algorithms.collections.impl;

import com.ibm.imc.algorithms.collections.IntIntHashMap;
import com.ibm.imc.algorithms.collections.IntIntMap;
import com.ibm.imc.algorithms.collections.IntIterator;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * IntIntHashMapImpl is an int keyed, int valued hash map. Each bucket of its
 * table holds a chain of <code>IntIntHashMapItem</code>s, and the table grows
 * on demand. When a map is created it is either given a nominated size (the
 * number of buckets) or a default size.
 */
public class IntIntHashMapImpl implements IntIntHashMap {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Internally defined hash table.
	 */
	IntIntHashMapItem[] table;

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
	public IntIntHashMapImpl() {
		// The table always has at least one bucket, so getIntHashCode and the iterators can always
		// index bucket 0.
		table = new IntIntHashMapItem[tableSize];
	}

	/**
	 * Construct an empty map with the given number of <code>buckets</code> (1 if 0).
	 */
	public IntIntHashMapImpl(int buckets) {
		// A size of 0 would make every key % tableSize divide by zero, so it is raised to 1.
		if (buckets == 0)
			buckets = 1;
		tableSize = buckets;
		table = new IntIntHashMapItem[tableSize];
	}

	/**
	 * Construct a map holding every mapping of <code>original</code>.
	 * @param original map to copy
	 */
	public IntIntHashMapImpl(IntIntMap original) {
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
	 * @param value int value
	 */
	public void put(int key, int value) throws RuntimeException {
		// Looking the key up first keeps each key in at most one item. A repeated put only
		// overwrites the value and leaves elements and modifications unchanged, so live iterators
		// carry on.
		IntIntHashMapItem item = getItem(key);
		if (item != null) {
			item.value = value;
			return;
		}
		int itemHash = getIntHashCode(key);
		// The key is not there so add it at the start of the hash cell
		table[itemHash] = new IntIntHashMapItem(key, value, table[itemHash]);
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
	 * @return int value, or NOT_FOUND if the key is not in the map
	 */
	public int get(int key) {
		IntIntHashMapItem item = getItem(key);
		// A stored value equal to NOT_FOUND reads the same as a missing key; only containsKey
		// tells them apart.
		return item == null ? NOT_FOUND : item.value;
	}

	/**
	 * Does the map hold <code>key</code>?
	 * @param key int key
	 * @return boolean result of search
	 */
	public boolean containsKey(int key) {
		return getItem(key) != null;
	}

	/**
	 * Remove the mapping of <code>targetKey</code>.
	 * @param targetKey key to remove
	 * @return int value it was mapped to, or NOT_FOUND if there was none
	 */
	public int remove(int targetKey) {
		int hashCode = getIntHashCode(targetKey);
		IntIntHashMapItem previousItem = null;
		IntIntHashMapItem currentItem = table[hashCode];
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
		return NOT_FOUND;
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
		table = new IntIntHashMapItem[tableSize];
		elements = 0;
		modifications++;
	}

	/**
	 * Return an iterator over the keys of the map.
	 */
	public IntIterator keySetIterator() {
		return new IntIntMapIterator(this, false);
	}

	/**
	 * Return an iterator over the values of the map, in the order of keySetIterator, so the
	 * n-th value belongs to the n-th key.
	 */
	public IntIterator entrySetIterator() {
		return new IntIntMapIterator(this, true);
	}

	/**
	 * Find the item holding <code>key</code>.
	 * @return the item, or null if the key is not in the map
	 */
	private IntIntHashMapItem getItem(int key) {
		IntIntHashMapItem currentItem = table[getIntHashCode(key)];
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
		IntIntHashMapItem item;
		IntIntHashMapItem nextItem;
		int itemHash;
		IntIntHashMapItem[] newTable = new IntIntHashMapItem[newSize];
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
		// Integer.MIN_VALUE. Key 0 takes the else branch and gives 0.
		if (key > 0) {
			return (key % tableSize);
		} else {
			return (-(key % tableSize));
		}
	}

	/**
	 * Internal class implements IntIterator that walks the hash table of an
	 * IntIntHashMapImpl, giving either the keys or the values.
	 */
	class IntIntMapIterator implements IntIterator {
		IntIntHashMapItem item;

		IntIntHashMapImpl map;

		boolean values;

		int modifications;

		int tableSize;

		int element;

		private IntIntHashMapItem retrievedItem;

		IntIntMapIterator(IntIntHashMapImpl map, boolean values) {
			this.map = map;
			this.values = values;
			this.modifications = map.modifications;
			// The bucket count is read once. A put that resizes also changes modifications, so
			// nextInt throws before this stale count matters.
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
			// retrievedItem is kept for remove(), because item has already moved past it by then.
			retrievedItem = item;
			progress();
			// Keys and values come from the same walk, so a key iterator and a value iterator pair
			// up while the map is unchanged.
			return values ? retrievedItem.value : retrievedItem.key;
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
			return new Integer(nextInt());
		}
	}
}
