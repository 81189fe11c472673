package com.google.android.gms.internal.vision;

import android.content.Context;

/**
 * Stand-in for Play Services vision's native barcode detector (not served by any registry). Its
 * native part is never downloaded here, so it reports itself not operational and callers take
 * their own decoding path.
 */
public class v2_2 {
    public final y1_2 options;

    public v2_2(Context context, y1_2 options) {
        this.options = options;
    }

    public boolean isOperational() {
        return false;
    }
}
