package com.ibm.imc.algorithms.collections.impl;

import com.ibm.imc.algorithms.collections.IntHashSet;
import com.ibm.imc.algorithms.collections.IntIterator;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * IntHashSetImpl is a collection that models a mathematical set of unique values
 * with no one object uniquely accessed through an index or the iterator. When a
 * set is created it is either given a nominated size (the number of buckets) or
 * a default size.
 */
public class IntHashSetImpl implements IntHashSet {
	public static final String copyright = "Licensed Material - Property of Example Corp , 5724-I68. (C) Copyright Example Corp. 2005 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Internally defined hash table.
	 */
	IntHashSetItem[] table;

	/**
	 * Initial size of hash table.
	 */
	public static final int INITIAL_TABLESIZE = 17;

	/**
	 * Size of hash table.
	 */
	int tableSize = INITIAL_TABLESIZE;

	/**
	 * Whether table can be resized on demand.
	 */
	public boolean resizeable = true;

	/**
	 * used to detect concurrency problem in iterator.
	 */
	int mapHashCode = 0;

	/**
	 * Current entries in the set.
	 */
	protected int elements = 0;

	/**
	 * Construct an empty hash set - defaults to INITIAL_TABLESIZE and, as such,
	 * as array based Collection it is best to supply/estimate size on
	 * construction.
	 */
	public IntHashSetImpl() {
		table = new IntHashSetItem[tableSize];
	}

	/**
	 * Construct an empty Set with the given number of <code>buckets</code> (1 if 0).
	 */
	public IntHashSetImpl(int buckets) {
		// A size of 0 would make every key % tableSize divide by zero, so it is raised to 1. A
		// negative size makes the array allocation throw NegativeArraySizeException.
		if (buckets == 0)
			buckets = 1;
		tableSize = buckets;
		table = new IntHashSetItem[tableSize];
	}

	/**
	 * Add the given integer <code>key</code> to this Set; does nothing if
	 * it already exists.
	 * @param key Adds this set Integer key
	 * @return true if added correctly, false if already present
	 */
	public boolean add(int key) {
		int itemHash = getIntHashCode(key);
		IntHashSetItem currentItem = table[itemHash];
		// Walk through the chain at this hashcode and see if the key is there
		while (currentItem != null) {
			if (currentItem.key == key) {
				return false;
			}
			currentItem = currentItem.next;
		}
		// The key is not there so add it at the start of the hash cell
		table[itemHash] = new IntHashSetItem(key, table[itemHash]);
		elements++;
		// mapHashCode is the running sum of all keys and wraps on int overflow. The iterator
		// compares it, together with elements, to detect changes.
		mapHashCode = mapHashCode + key;

		// The table triples once there are more elements than buckets. For example, the 18th key
		// in 17 buckets resizes the table to 51. With resizeable false, chains just grow longer.
		if (resizeable && elements > tableSize) {
			resizeHash(tableSize * 3);
		}
		return true;
	}

	/**
	 * Resize Hash array.
	 * 
	 * @param newSize int
	 *            new Hash table size
	 */
	private void resizeHash(int newSize) {
		IntHashSetItem item;
		IntHashSetItem nextItem;
		int itemHash;
		IntHashSetItem[] newTable = new IntHashSetItem[newSize];
		//Copy the old table into the new one
		int oldTableSize = tableSize;
		// The key sum is rebuilt during the walk and ends equal to its old value.
		mapHashCode = 0;
		//Set the tableSize to the new size of the table
		tableSize = newSize;
		// tableSize already holds newSize here, and getIntHashCode reads it, so every key is
		// rehashed for the new table. Nodes are relinked rather than copied, and each is prepended
		// to its new chain.
		for (int i = 0; i < oldTableSize; i++) {
			item = table[i];
			while (item != null) {
				itemHash = getIntHashCode(item.key);
				nextItem = item.next;
				item.next = newTable[itemHash];
				newTable[itemHash] = item;
				mapHashCode = mapHashCode + item.key;
				item = nextItem;
			}
		}
		table = newTable;
	}

	/**
	 * Compacts the hash table to have the number of buckets as near to the
	 * number of elements in the set as possible.
	 */
	public void compact() {
		// For example, 100 elements give (int) 107.0 = 107 buckets. An empty set gets 5.
		resizeHash((int) ((elements * 1.02) + 5));
	}

	/**
	 * Does the given integer <code>targetKey</code> exist in this Set?
	 * 
	 * @param targetKey
	 *            Key to be find.
	 * @return boolean result of search
	 */
	public boolean contains(int targetKey) {
		IntHashSetItem currentItem = table[getIntHashCode(targetKey)];
		while (currentItem != null) {
			if (currentItem.key == targetKey) {
				return true;
			}
			currentItem = currentItem.next;
		}
		return false;
	}

	/**
	 * Remove the given integer <code>targetKey</code> from this Set.
	 * 
	 * @param targetKey
	 *            key to remove.
	 * @return boolean operation results.
	 */
	public boolean remove(int targetKey) {
		IntHashSetItem previousItem;
		int hashCode = getIntHashCode(targetKey);
		IntHashSetItem currentItem = table[hashCode];
		// An empty bucket means the key is absent. This return also guarantees previousItem is
		// non-null further down.
		if (currentItem == null) {
			return false;
		}
		// check first entry in chain
		if (currentItem != null && currentItem.key == targetKey) {
			table[hashCode] = currentItem.next;
			elements--;
			mapHashCode = mapHashCode - targetKey;
			return true;
		}
		// not first entry in chain so go look along the chain
		previousItem = table[hashCode];
		currentItem = previousItem.next;
		while (currentItem != null) {
			if (currentItem.key == targetKey) {
				previousItem.next = currentItem.next;
				elements--;
				mapHashCode = mapHashCode - targetKey;
				return true;
			}
			previousItem = currentItem;
			currentItem = currentItem.next;
		}
		return false;
	}

	/**
	 * Current size of the Set.
	 * @return int number of actual elements in the set (as opposed to tablesize)
	 */
	public int size() {
		return elements;
	}

	/**
	 * Returns all the keys from the set - in the order they exist in their
	 * table, no particular order implied.
	 * 
	 * @return int [], all values of the set.
	 */
	public int[] toIntArray() {
		int element = 0;
		// The array is sized from elements, which must equal the number of items chained in the
		// table.
		int[] keys = new int[elements];
		IntHashSetItem currentItem;
		for (int i = 0; i < tableSize; i++) {
			// for each element.
			currentItem = table[i];
			while (currentItem != null) {
				keys[element++] = currentItem.key;
				currentItem = currentItem.next;
			}
		}
		return keys;
	}

	/**
	 * Maps any key into 0..tableSize-1. A negative key's remainder is zero or negative, so it is
	 * negated: -20 in 17 buckets gives -3, then 3. Integer.MIN_VALUE also works, because its
	 * remainder has magnitude below tableSize.
	 */
	private int getIntHashCode(int key) {
		if (key > 0) {
			return (key % tableSize);
		} else {
			return (-(key % tableSize));
		}
	}

	/** 
	 * Get the current hashCode (managed internally as elements change)
	 * @return sum of the keys in the set
	 */
	public int hashCode() {
		return mapHashCode;
	}
	
	
	/** 
	 * Output the Set as "[&lt;identity&gt;:&lt;entry&gt;,&lt;entry&gt;,...,]"
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append("[");
		str.append(super.toString());
		str.append(":");
		IntIterator it = intIterator();
		while (it.hasNext()) {
			str.append(it.nextInt());
			str.append(",");
		}
		str.append("]");
		return str.toString();
	}

	/**
	 * Return a new instance of IntSetIterator to allow processing of
	 * the collection.
	 */
	public IntIterator intIterator() {
		return new IntSetIterator(this);
	}

	/**
	 * Internal class implements IntIterator that walks the hash table of an
	 * IntHashSetImpl.
	 */
	public class IntSetIterator implements IntIterator {
		IntHashSetItem item;

		IntHashSetImpl hashSet;

		int elements;

		int tableSize;

		int hashCode;

		int element;

		IntSetIterator(IntHashSetImpl set) {
			this.hashSet = set;
			this.elements = hashSet.elements;
			this.tableSize = hashSet.tableSize;
			this.hashCode = hashSet.mapHashCode;
			this.element = 0;
			this.item = hashSet.table[element];
			// Skips forward from bucket 0 to the first non-empty bucket. item then points at the
			// first element, or stays null for an empty set.
			if (item == null) {
				progress();
			}
		}

		private void progress() {
			if (item != null) {
				item = item.next;
			}
			// Stops at the last bucket. item stays null there when no elements remain, and hasNext
			// reports that as the end.
			while (element < (tableSize - 1) && item == null) {
				element++;
				item = hashSet.table[element];
			}
		}
		private int retrievedVal;
		/* (non-Javadoc)
		 * @see com.ibm.imc.algorithms.collections.IntIterator#nextInt()
		 */
		public int nextInt() throws NoSuchElementException, ConcurrentModificationException {
			// Iteration fails once elements or the key sum differ from the values recorded at
			// creation or at this iterator's last remove.
			if (elements != hashSet.elements || hashCode != hashSet.mapHashCode) {
				throw new ConcurrentModificationException();
			}
			if (element >= (tableSize - 1) && item == null) {
				throw new NoSuchElementException();
			}
			retrievedVal = item.key;
			progress();
			return retrievedVal;
		}

		public boolean hasNext() {
			if (item != null) {
				return true;
			} else {
				return false;
			}
		}

		public void remove() {
			if (elements != hashSet.elements || hashCode != hashSet.mapHashCode) {
				return; //is silent if modified
			}
			// Removes the key most recently returned by nextInt. The recorded values are then
			// refreshed, so this iterator keeps working after its own removal.
			hashSet.remove(retrievedVal);
			elements = hashSet.elements;
			hashCode = hashSet.mapHashCode;
		}

		public Object next() {
			return new Integer(nextInt());
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.imc.algorithms.collections.IntSet#addAll(java.util.Collection)
	 */
	
	public boolean addAll(Collection collection) throws RuntimeException {
		boolean modified = false;
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			Object o = iter.next();
			if (o instanceof Integer) {
				// add is evaluated first, so it runs for every element even after modified is
				// already true.
				modified = add(((Integer) o).intValue()) || modified;
			} else {
				// Integers added before the offending element stay in the set.
				throw new ClassCastException(
					"FastIntIntHashSet.addAll invoked with a set that has something other than Integers in it");
			}
		}
		return modified;
	}

	/* (non-Javadoc)
	 * @see com.ibm.imc.algorithms.collections.IntSet#clear()
	 */
	public void clear() {
		// Keeps the current bucket count, including any earlier growth or compaction.
		table = new IntHashSetItem[tableSize];
		elements = 0;
		mapHashCode = 0;
	}

}
