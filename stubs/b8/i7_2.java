package b8;

import com.google.common.util.concurrent.Futures;

/** Twin of Guava's Futures under its renamed members: {@code b} is immediateFuture. */
public final class i7_2 {
    private i7_2() {
    }

    public static Object b(Object value) {
        return Futures.immediateFuture(value);
    }
}
