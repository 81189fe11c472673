package h2;

import android.os.Build;

/** Stands for media3's Util (androidx.media3.common.util), as far as the app's merged code reads it: {@code a} is the device name. */
public final class m0 {
    public static final String a = Build.DEVICE;

    private m0() {
    }
}
