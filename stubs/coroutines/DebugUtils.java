package coroutines;

/** Stands in for kotlinx.coroutines' debug string helpers. */
public final class DebugUtils {
    private DebugUtils() {
    }

    /** The object's identity hash in hex, as in its default toString. */
    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
