package ge;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** kotlinx.coroutines' DispatchedContinuation constants under their renamed names. */
public final class a_2 {
    /** REUSABLE_CLAIMED: a reusable continuation slot that a resuming thread holds. */
    public static final Object c = DispatchedContinuationKt.REUSABLE_CLAIMED;

    private a_2() {
    }
}
