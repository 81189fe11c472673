package buffers;

/**
 * Stands for a library's pool of reusable short buffers, known only by the size it is made with:
 * the code only makes one and holds it, and reads nothing of it.
 */
public final class ShortPool {
    public ShortPool(int capacity) {
    }
}
