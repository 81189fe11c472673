package com.google.android.gms.internal.play_billing;

import java.util.Properties;

/** Stands for a renamed properties holder of Play Billing: {@code b()} makes it ready for use. */
public final class v {
    public final Properties properties = new Properties();
    public boolean ready;

    public void b() {
        ready = true;
    }
}
