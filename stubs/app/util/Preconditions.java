package app.util;

import common.Checks;

/** Guava's Preconditions under the name the frame telemetry uses: {@link Checks}'s twin. */
public final class Preconditions extends Checks {
    private Preconditions() {
    }
}
