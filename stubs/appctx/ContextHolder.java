package appctx;

/**
 * Stand-in for the app-context binding of Firebase Sessions' dependency graph (firebase-sessions
 * is not served): the application context handed to the graph.
 */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
