/*
 * Live Set view of an ArrayMap's keys: queries and removals act on the backing map, while add and
 * addAll always throw UnsupportedOperationException. Iteration uses IndexIterator in mode 0.
 * equals and hashCode follow the Set contract, so this view compares equal to any Set holding the
 * same keys.
 */
package app.util.map;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set
{
  public final ArrayMap backing;

  public MapKeySet(ArrayMap backing)
  {
    this.backing = backing;
  }

  public final boolean add(Object object)
  {
    throw new UnsupportedOperationException();
  }

  public final boolean addAll(Collection collection)
  {
    throw new UnsupportedOperationException();
  }

  public final void clear()
  {
    backing.clear();
  }

  public final boolean contains(Object object)
  {
    return backing.containsKey(object);
  }

  public final boolean containsAll(Collection collection)
  {
    return backing.containsAllKeys(collection);
  }

  /**
   * Equal to any Set with the same size whose elements are all keys of the map; a Set that throws
   * NullPointerException or ClassCastException during the check counts as unequal.
   */
  public final boolean equals(Object object)
  {
    ArrayMap map = backing;
    if (this != object)
    {
      if (object instanceof Set)
      {
        Set set = (Set)object;
        try
        {
          if ((map.size() == set.size()) && (map.containsAllKeys(set)))
            return true;
        }
        catch (NullPointerException|ClassCastException e)
        {
          // a set that cannot be compared is not equal
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode()
  {
    ArrayMap map = backing;
    int i = 0;
    // Sums the hashes of all keys, counting null as 0, so the order does not matter: keys "a" and
    // "b" give 97 + 98 = 195.
    for (int j = map.size() - 1; j >= 0; j--)
    {
      Object key = map.keyAt(j);
      i += (key == null ? 0 : key.hashCode());
    }
    return i;
  }

  public final boolean isEmpty()
  {
    return backing.isEmpty();
  }

  public final Iterator iterator()
  {
    return new IndexIterator(backing, 0);
  }

  public final boolean remove(Object object)
  {
    ArrayMap map = backing;
    // A negative index means the key is absent, and the map is left unchanged.
    int i = map.indexOfKey(object);
    if (i >= 0)
    {
      map.removeAt(i);

      return true;
    }
    return false;
  }

  public final boolean removeAll(Collection collection)
  {
    return backing.removeAllKeys(collection);
  }

  public final boolean retainAll(Collection collection)
  {
    ArrayMap map = backing;
    int i = map.size();
    // Removes every key the collection lacks and reports a change by comparing sizes: keys {a,b,c}
    // retained against {b} removes a and c and returns true.
    for (int j = i - 1; j >= 0; j--)
      if (!collection.contains(map.keyAt(j)))
        map.removeAt(j);
    return i != map.size();
  }

  public final int size()
  {
    return backing.size();
  }

  public final Object[] toArray()
  {
    ArrayMap map = backing;
    int i = map.size();
    Object[] result = new Object[i];
    for (int j = 0; j < i; j++)
      result[j] = map.keyAt(j);
    return result;
  }

  public final Object[] toArray(Object[] array)
  {
    ArrayMap map = backing;
    int i = map.size();

    // An array that is too small is replaced by a new one of the same component type and exact
    // length. In a longer array only the slot just after the last key is nulled: 2 keys copied
    // into length 5 give [k0, k1, null, old, old].
    if (array.length < i)
      array = (Object[])Array.newInstance(array.getClass().getComponentType(), i);
    for (int j = 0; j < i; j++)
      array[j] = map.keyAt(j);
    if (array.length > i)
      array[i] = null;
    return array;
  }
}
