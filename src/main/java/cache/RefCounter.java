package cache;

/** How many hold a shared resource; changed under the counter's own lock. */
public final class RefCounter {
    public int count;
}
