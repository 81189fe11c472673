package buffers;

/**
 * Stands for a library's pool of reusable short buffers, known only by the size it is made with:
 * the code only makes one and holds it.
 */
public final class ShortPool {
    /** How many buffers the pool keeps. */
    public final int capacity;

    public ShortPool(int capacity) {
        this.capacity = capacity;
    }
}
