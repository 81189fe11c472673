package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The content of a bulletin made with {@link Bulletin#make}: its text, the icon animation before
 * it and a button after it.
 */
public class BulletinLayout extends FrameLayout {
    public final TextView textView;
    public final ThemeDelegate resourcesProvider;
    /** The raw Lottie animation of the icon, 0 for none. */
    public int animationRes;
    /** The icon's size in dp. */
    public int animationSize;
    public BulletinButton button;

    public BulletinLayout(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        textView = new TextView(context);
        addView(textView);
    }

    /** Shows the animation {@code rawRes}, {@code width} by {@code height} dp, before the text. */
    public void setAnimation(int rawRes, int width, int height) {
        animationRes = rawRes;
        animationSize = Math.max(width, height);
    }

    public void setButton(BulletinButton button) {
        this.button = button;
    }
}
