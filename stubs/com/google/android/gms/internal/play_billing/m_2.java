package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stands for the Play Billing library's helper; billing is not rebuilt here. {@code e} reads the
 * response code from a billing flow's data intent, {@code h} logs a warning.
 */
public final class m_2 {

    private m_2() {
    }

    /** A billing result: {@code a} the response code. */
    public static final class Result {
        public final int a;

        Result(int responseCode) {
            a = responseCode;
        }
    }

    /** The "RESPONSE_CODE" of {@code data}'s extras; without one, 6 (an error: nothing was paid). */
    public static Result e(String tag, Intent data) {
        Bundle extras = data != null ? data.getExtras() : null;
        Object code = extras != null ? extras.get("RESPONSE_CODE") : null;
        return new Result(code instanceof Integer ? (Integer) code : 6);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
