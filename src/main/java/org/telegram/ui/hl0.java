package org.telegram.ui;

import android.content.Context;

import androidx.biometric.t_2;

/** App helpers known by their obfuscated names only. */
public class hl0 {
    /** The credential manager for this context. */
    public static t_2 c(Context context) {
        return new t_2(context);
    }

    /** A bundle holding {@code value} under {@code key}: the start of an event's parameters. */
    public static android.os.Bundle f(int value, String key) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** {@code base} followed by {@code tail}: a link from its prefix and its path. */
    public static String s(String base, String tail) {
        return base + tail;
    }
}
