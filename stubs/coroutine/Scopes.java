package coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' CoroutineScope(context) where Firebase Sessions' graph makes
 * one (kotlinx.coroutines is not in the build): a scope over the given context.
 */
public final class Scopes {
    public final CoroutineContext context;

    private Scopes(CoroutineContext context) {
        this.context = context;
    }

    public static Scopes create(CoroutineContext context) {
        return new Scopes(context);
    }
}
