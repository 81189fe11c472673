package org.telegram.ui;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Keeps the activity's screen on while any screen asks for it: a screen adds its request to
 * {@link #b} and calls {@link #a()}, and removes it (calling {@code a()} again) when it goes.
 */
public final class ei0 {
    public final Activity activity;
    /** The requests now held. */
    public final ArrayList<Object> b = new ArrayList<>();

    public ei0(Activity activity) {
        this.activity = activity;
    }

    /** Applies the requests: the screen stays on while there is any. */
    public void a() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (b.isEmpty()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
