/*
 * Iterates by position over an ArrayMap (mode 0 reads keys, mode 1 reads values) or over an
 * ArrayStorage (mode 2, or any other value). The size is taken once at construction and afterwards
 * changes only through this iterator's own remove, so edits made to the source by other means are
 * not tracked.
 */
package app.util.map;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator
{
  /**
   * Position of the element the next call to next() will return.
   */
  public int index;
  public int size;
  /**
   * Set by next() and cleared by remove(), so calling remove twice in a row throws.
   */
  public boolean canRemove;
  public int mode;
  public Object source;

  public final boolean hasNext()
  {
    return index < size;
  }

  public final Object next()
  {
    if (!hasNext())
      throw new NoSuchElementException();

    int i = index;
    Object obj;

      switch (mode) {
      case 0:
          obj = ((ArrayMap) source).keyAt(i);
          break;
      case 1:
          obj = ((ArrayMap) source).valueAt(i);
          break;
      default:
          obj = ((ArrayStorage) source).valueAt(i);
          break;
      }

      ++index;
    canRemove = true;
    return obj;
  }

  public final void remove()
  {
    if (!canRemove)
      throw new IllegalStateException("Call next() before removing an element.");
    // After next() has returned position 2, index is 3; stepping back to 2 removes that element,
    // and the following next() reads position 2 again. With a size of 5 the size drops to 4.
    index -= 1;

      switch (mode) {
      case 0:
          ((ArrayMap) source).removeAt(index);
          break;
      case 1:
          ((ArrayMap) source).removeAt(index);
          break;
      default:
          ((ArrayStorage) source).removeAt(index);
          break;
      }

    size -= 1;
    canRemove = false;
  }

  /**
   * Leaves mode 0 and source null; the other constructors chain to this one and then fill both
   * fields in.
   */
  public IndexIterator(int size)
  {
    this.size = size;
  }

  public IndexIterator(ArrayStorage storage)
  {
    this(storage.size());

    mode = 2;
    source = storage;
  }

  public IndexIterator(ArrayMap arrayMap, int mode)
  {
    this(arrayMap.size());

    this.mode = mode;

      // Every mode stores the same map here; the mode field alone decides between keys and values.
      switch (mode) {
      case 1:
          source = arrayMap;
          break;
      default:
          source = arrayMap;
          break;
      }
  }
}
