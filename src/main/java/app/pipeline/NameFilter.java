/*
 * Filters names for a FilenameFilter: kind 0 keeps names starting with the String in target, and
 * any other kind returns target.g(name).
 */
package app.pipeline;

import io.sentry.x_2;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    public final int kind;
    public final Object target;

    public NameFilter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (kind) {
            case 0: return name.startsWith((String) target);
            default: return ((x_2)target).g(name);
        }
    }
}
