package org.telegram.ui.Components;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

/** A short message shown at the bottom of a screen or a sheet for a few seconds. */
public class Bulletin {
    public static final int DURATION_SHORT = 1500;
    public static final int DURATION_LONG = 2750;

    private final ViewGroup container;
    public final TextView textView;
    private int duration = DURATION_LONG;

    public Bulletin(LaunchActivity activity, CharSequence text) {
        this(activity != null ? activity.getContainer() : null, text, null);
    }

    /** A bulletin shown at the bottom of {@code container}, in the colours of {@code resourcesProvider}. */
    public Bulletin(ViewGroup container, CharSequence text, ThemeDelegate resourcesProvider) {
        this.container = container;
        textView = new TextView(container != null ? container.getContext() : null);
        textView.setText(text);
        textView.setTextColor(Theme.getColor(Theme.key_bulletinText, resourcesProvider));
        textView.setBackgroundColor(Theme.getColor(Theme.key_bulletinBackground, resourcesProvider));
        int padding = AndroidUtilities.dp(12);
        textView.setPadding(padding, padding, padding, padding);
    }

    /** How long the bulletin stays, in milliseconds. */
    public Bulletin setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Bulletin show() {
        if (container != null) {
            ViewGroup.LayoutParams params = container instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(textView, params);
            AndroidUtilities.runOnUIThread(this::hide, duration);
        }
        return this;
    }

    public void hide() {
        if (textView.getParent() != null) {
            container.removeView(textView);
        }
    }

    public Bulletin j() {
        return show();
    }
}
