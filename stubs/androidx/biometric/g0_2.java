package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stands for biometric's fingerprint dialog (library internals): {@code B0} its handler,
 * {@code C0} the runnable that resets the dialog, {@code H0} the help message view.
 */
public class g0_2 {
    public final Handler B0 = new Handler(Looper.getMainLooper());
    public androidx.activity.i_2 C0;
    public TextView H0;
}
