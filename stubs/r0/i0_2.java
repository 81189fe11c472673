package r0;

import java.util.WeakHashMap;

/**
 * Stands for a class of androidx.core's view helpers that the code names only to read its view
 * map {@code a} (which makes the class load before the call that follows); nothing else of it is
 * called.
 */
public final class i0_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();

    private i0_2() {
    }
}
