package inject;

/**
 * Stand-in for a scoped provider of Firebase Sessions' dependency graph (firebase-sessions is not
 * served): asks its source once, on the first get(), and hands out that value from then on.
 */
public final class LazyValue implements ValueSource {
    private final ValueSource source;
    private Object value;
    private boolean known;

    public LazyValue(ValueSource source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!known) {
            value = source.get();
            known = true;
        }
        return value;
    }
}
