package records;

/**
 * Stands for a library's pool of reusable records, known only by the size it is made with: the
 * code only makes one and holds it.
 */
public final class RecordPool {
    public RecordPool(int capacity) {
    }
}
