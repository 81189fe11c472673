package coroutines;

import context.CoroutineContext;
import context.EmptyContext;

/**
 * Stands in for kotlinx.coroutines' LimitedDispatcher: a dispatcher whose
 * {@link #limitedParallelism} view runs at most that many of its blocks at once, through
 * kotlinx's own limited dispatcher.
 */
public class LimitedDispatcher extends CoroutineDispatcher {
    private final kotlinx.coroutines.CoroutineDispatcher limited;

    protected LimitedDispatcher() {
        limited = null;
    }

    private LimitedDispatcher(kotlinx.coroutines.CoroutineDispatcher limited) {
        this.limited = limited;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        limited.dispatch(context, block);
    }

    /** A view of this dispatcher that runs at most {@code parallelism} blocks at once. */
    public LimitedDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcher self = this;
        kotlinx.coroutines.CoroutineDispatcher plain = new kotlinx.coroutines.CoroutineDispatcher() {
            @Override
            public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
                self.dispatch(EmptyContext.value, block);
            }
        };
        return new LimitedDispatcher(plain.limitedParallelism(parallelism));
    }
}
