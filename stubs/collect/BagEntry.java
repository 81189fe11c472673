package collect;

/** Stands for Guava's Multiset.Entry under the name the app's merged code uses: an element and how often a bag holds it. */
public final class BagEntry {
    public final Object element;
    private final int count;

    public BagEntry(Object element, int count) {
        this.element = element;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
