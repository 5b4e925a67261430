/*
 * Builds one of each collection the factory offers and prints a lookup that succeeds next to one
 * that fails, showing how each kind reports absence: -1 from indexOf, false from contains,
 * NOT_FOUND from the int-valued gets and null from the object-valued get.
 */
import com.ibm.imc.algorithms.collections.CollectionsFactory;
import com.ibm.imc.algorithms.collections.IntIntMap;
import com.ibm.imc.algorithms.collections.IntList;
import com.ibm.imc.algorithms.collections.IntObjectMap;
import com.ibm.imc.algorithms.collections.IntSet;
import com.ibm.imc.algorithms.collections.ObjectIntMap;

/**
 * Makes each collection through the factory, puts a few values in and reads them back.
 */
public class Example {
	public static void main(String[] args) {
		CollectionsFactory factory = CollectionsFactory.getInstance();

		IntList list = factory.createIntArrayList(new int[] { 30, 10, 20 });
		// The sort is ascending, so getInt(0) prints 10 rather than 30, the value given first.
		list.sort();
		System.out.println("IntList getInt(0): " + list.getInt(0) + ", indexOf(99): " + list.indexOf(99));

		IntSet set = factory.createIntHashSet();
		set.add(7);
		set.add(-7);
		System.out.println("IntSet contains(7): " + set.contains(7) + ", contains(8): " + set.contains(8));

		IntIntMap ages = factory.createIntIntHashMap();
		ages.put(1, 42);
		ages.put(2, 37);
		// NOT_FOUND is an ordinary int, so a stored value equal to it would print the same;
		// containsKey tells the two cases apart.
		System.out.println("IntIntMap get(1): " + ages.get(1) + ", get(3): " + ages.get(3) + " (NOT_FOUND)");

		IntObjectMap names = factory.createIntObjectHashMap();
		names.put(1, "Ada");
		names.put(2, "Alan");
		System.out.println("IntObjectMap get(2): " + names.get(2) + ", get(3): " + names.get(3));

		ObjectIntMap ids = factory.createObjectIntHashMap();
		ids.put("Ada", 1);
		ids.put("Alan", 2);
		System.out.println("ObjectIntMap getInt(\"Ada\"): " + ids.getInt("Ada") + ", getInt(\"Bob\"): "
				+ ids.getInt("Bob") + " (NOT_FOUND)");
	}
}
