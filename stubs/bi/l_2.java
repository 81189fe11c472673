package bi;

import io.sentry.a4_2;
import io.sentry.c1_2;

/**
 * The callback of a scope's transaction that Sentry's integrations hand to their scope, by kind:
 * 22 for the activity lifecycle integration's transaction, 27 for the gesture listener's. It keeps
 * what it was made with: the owner ({@code target}) and the scope.
 */
public final class l_2 implements a4_2 {
    public final int kind;
    public final Object target;
    public final c1_2 scope;

    public l_2(int kind, Object target, c1_2 scope) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
    }
}
