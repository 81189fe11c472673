package io.sentry;

import java.util.Queue;

/** Sentry's breadcrumb queue factory under its renamed name. */
public final class b4_2 {
    /** A synchronized queue that keeps the newest {@code maxBreadcrumbs} entries (Sentry's own). */
    public static Queue<Breadcrumb> a(int maxBreadcrumbs) {
        return Scope.createBreadcrumbsList(maxBreadcrumbs);
    }
}
