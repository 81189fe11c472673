package org.dorveno.push.rustore;

import android.app.Application;

/** The RuStore glue, disabled: {@link #install} does nothing. */
public final class RuStoreGlue {
    private RuStoreGlue() {}

    /**
     * Safe to call at any point; it has no effect.
     */
    public static void install(Application application) {}
}
