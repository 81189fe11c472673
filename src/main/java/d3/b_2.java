package d3;

import dispatch.ResponseExecutor;

/** Obfuscated name of {@link ResponseExecutor}. */
public final class b_2 extends ResponseExecutor {
    public b_2(int type) {
        super(type);
    }
}
