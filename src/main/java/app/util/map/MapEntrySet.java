/*
 * Set view over a map whose behaviour depends on kind. Kind 0 is backed by an ArrayMap: it
 * iterates with IndexIterator in mode 0, which reads the key at each position, reports the map's
 * size and leaves contains, remove, add and clear to AbstractSet. Kind 1 is backed by d1_2 and
 * treats elements as Map.Entry, checking, removing and adding them directly against the map.
 */
package app.util.map;

import androidx.datastore.preferences.protobuf.d1_2;
import androidx.datastore.preferences.protobuf.f1_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet
{
  /**
   * size and iterator treat every non-zero kind as d1_2-backed, while contains, remove, add and
   * clear special-case only kind 1.
   */
  public final int kind;
  public final Map source;

  public MapEntrySet(int kind, Map source)
  {
    this.kind = kind;
    this.source = source;
  }

  public Iterator iterator()
  {
    switch (kind) {
    case 0:
      return new IndexIterator((ArrayMap)source, 0);
    default:
          return new f1_2((d1_2)source);
    }
  }

  public boolean contains(Object object)
  {
    switch(kind)
    {
      case 1:
    {
      // Requires a Map.Entry argument. The entry matches when the map's value for its key is the
      // same object or equal, so with a→1 stored, (a,1) matches and (a,2) does not.
      Map.Entry entry = (Map.Entry)object;
      Object current = ((d1_2)source).get(entry.getKey());
      Object value = entry.getValue();
      if ((current == value) || ((current != null) && (current.equals(value))))
        return true;

      return false;
    }
    }
    return super.contains(object);
  }

  public boolean remove(Object object)
  {
    switch(kind)
    {
      case 1:
    {
      Map.Entry entry = (Map.Entry)object;
      // The key is removed only when its value matches too, so removing (a,2) leaves a→1 in place.
      if (contains(entry))
      {
        ((d1_2)source).remove(entry.getKey());
        return true;
      }
      return false;
    }
    }
    return super.remove(object);
  }

  public boolean add(Object object)
  {
    switch (kind)
    {
      case 1:
    {
      Map.Entry entry = (Map.Entry)object;
      // An entry already present returns false without touching the map; the key must be
      // Comparable or the cast throws.
      if (!contains(entry))
      {
        ((d1_2)source).h((Comparable)entry.getKey(), entry.getValue());

        return true;
      }
      return false;
    }
    }
    return super.add(object);
  }

  public final int size()
  {
    switch (kind)
    {
      case 0:
        return ((ArrayMap)source).size();
      default:
        return ((d1_2)source).size();
    }
  }

  public void clear()
  {
    switch (kind)
    {
      case 1:
        ((d1_2)source).clear();
        return;
      default:
        // AbstractSet.clear removes element by element through the iterator, which for kind 0 goes
        // through IndexIterator.remove.
        super.clear();
        return;
    }
  }
}
