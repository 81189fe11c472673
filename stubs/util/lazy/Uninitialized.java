package util.lazy;

/** Stands in for Kotlin's UNINITIALIZED_VALUE: the marker a lazy value holds until it is computed. */
public final class Uninitialized {
    public static final Uninitialized instance = new Uninitialized();

    private Uninitialized() {
    }
}
