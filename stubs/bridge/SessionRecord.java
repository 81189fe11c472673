package bridge;

import io.sentry.PropagationContext;

/**
 * Twin of Sentry's PropagationContext (a final class) where the scope views set, update and hand
 * it out: holds the library's context (trace and span ids, baggage).
 */
public final class SessionRecord {
    public final PropagationContext context;

    public SessionRecord(PropagationContext context) {
        this.context = context;
    }
}
