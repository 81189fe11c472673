package util;

import app.util.EqualityUtils;

/** Guava's Objects under the name ML Kit's telemetry messages use: {@link EqualityUtils}'s twin. */
public final class Equality extends EqualityUtils {
    private Equality() {
    }
}
