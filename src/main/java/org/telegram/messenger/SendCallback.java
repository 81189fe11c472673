package org.telegram.messenger;

/** An {@link s10} written with the readable method name run, to which a hands on. */
public interface SendCallback<A, B> extends s10<A, B> {
    void run(A first, B second);

    @Override
    default void a(A first, B second) {
        run(first, second);
    }

    /** The same call under the name that the wallet's callers use. */
    default void onResult(A first, B second) {
        run(first, second);
    }
}
