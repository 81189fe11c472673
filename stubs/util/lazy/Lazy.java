package util.lazy;

/** Stands in for Kotlin's Lazy under the name the app's copy of its safe lazy implements: a value computed once, on first read. */
public interface Lazy {
    /** The value, computed on the first call. */
    Object getValue();
}
