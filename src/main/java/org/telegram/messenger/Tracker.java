package org.telegram.messenger;

import org.dorveno.telemetry.ErrorReporter;

/** Notes in the error reports' trail what the user came across. */
public final class Tracker {
    private Tracker() {
    }

    /** Notes that a wallet sheet asked for TON from an account that has no wallet. */
    public static void report() {
        ErrorReporter.breadcrumb("wallet", "top-up sheet shown without a wallet");
    }
}
