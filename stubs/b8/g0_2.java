package b8;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's coroutine context helpers under their renamed names: {@code c} is context plus. */
public final class g0_2 {
    private g0_2() {
    }

    public static CoroutineContext c(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
