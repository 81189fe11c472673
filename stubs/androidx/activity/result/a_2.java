package androidx.activity.result;

import android.content.Intent;

/**
 * Stands for activity's ActivityResult under the name the app's hubs use: {@code a} is the result
 * code, {@code b} the data.
 */
public final class a_2 {
    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent data) {
        a = resultCode;
        b = data;
    }
}
