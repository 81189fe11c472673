package org.telegram.ui.Components;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.LaunchActivity;

/** A short message shown at the bottom of the screen for a few seconds. */
public class Bulletin {
    public static final int DURATION_SHORT = 1500;
    public static final int DURATION_LONG = 2750;

    private final LaunchActivity activity;
    public final TextView textView;

    public Bulletin(LaunchActivity activity, CharSequence text) {
        this.activity = activity;
        textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xE0333333);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
    }

    public Bulletin show() {
        if (activity != null) {
            activity.getContainer().addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            AndroidUtilities.runOnUIThread(this::hide, DURATION_LONG);
        }
        return this;
    }

    public void hide() {
        if (textView.getParent() != null) {
            activity.getContainer().removeView(textView);
        }
    }

    public Bulletin j() {
        return show();
    }
}
