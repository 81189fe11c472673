package be;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Twin of kotlinx.coroutines' CancellableContinuationImpl under its renamed name: {@code o} is
 * detachChild.
 */
public class n_2<T> extends CancellableContinuationImpl<T> {
    public n_2(Continuation<? super T> delegate, int resumeMode) {
        super(delegate, resumeMode);
    }

    public void o() {
        detachChild$kotlinx_coroutines_core();
    }
}
