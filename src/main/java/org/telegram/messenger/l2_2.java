package org.telegram.messenger;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** The vibrations the app plays for its web apps and errors; {@code E} is the error buzz, {@code a} plays it. */
public final class l2_2 {
    public static final l2_2 E = new l2_2(new long[]{0, 30, 60, 30});

    private final long[] timings;

    private l2_2(long[] timings) {
        this.timings = timings;
    }

    /** Plays the vibration, if the device can. */
    public void a() {
        Vibrator vibrator = (Vibrator) ApplicationLoader.applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, -1));
        }
    }
}
