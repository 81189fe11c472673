package ge;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

/**
 * Stands for kotlinx.coroutines' DispatchedContinuation (a final class) under its renamed name:
 * a continuation that is resumed through its dispatcher, by the served DispatchedContinuation.
 * {@code n} updates its reusable cancellable continuation slot.
 */
public final class f_2<T> implements Continuation<T> {
    public static final AtomicReferenceFieldUpdater<f_2, Object> n =
            AtomicReferenceFieldUpdater.newUpdater(f_2.class, Object.class, "reusableContinuation");

    private final DispatchedContinuation<T> dispatched;
    private volatile Object reusableContinuation;

    public f_2(CoroutineDispatcher dispatcher, Continuation<? super T> continuation) {
        dispatched = new DispatchedContinuation<>(dispatcher, continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return dispatched.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        dispatched.resumeWith(result);
    }
}
