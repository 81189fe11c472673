package hi;

import android.app.Activity;

import io.sentry.android.core.SentryUserFeedbackDialog;

/**
 * A step run on an activity's UI thread; {@code kind} picks it. Kind 15: the feedback shake
 * integration {@code owner} saw a shake, so the user feedback dialog opens on {@code activity}.
 */
public class t6_2 implements Runnable {
    private final int kind;
    private final Activity activity;

    public t6_2(int kind, Object owner, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 15) {
            new SentryUserFeedbackDialog.Builder(activity).create().show();
        }
    }
}
