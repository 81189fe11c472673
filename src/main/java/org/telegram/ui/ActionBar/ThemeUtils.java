package org.telegram.ui.ActionBar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;

/** Applies theme colours to views. */
public final class ThemeUtils {
    private static final WeakHashMap<View, BackgroundDescriptor> backgrounds = new WeakHashMap<>();

    private ThemeUtils() {
    }

    public static void applyColor(TextView textView, int key, ThemeDelegate delegate) {
        textView.setTextColor(Theme.getColor(delegate, key, false));
    }

    /** Paints the background of {@code view} in the colour of {@code key}. */
    public static void applyBackground(int key, View view, ThemeDelegate delegate) {
        view.setBackgroundColor(Theme.getColor(delegate, key, false));
    }

    /** Colours a part of {@code bar} with the colour of {@code key}: 1 the title, 3 the back button and menu icons, 5 the background. */
    public static void applyColor(ActionBar bar, int part, int key, ThemeDelegate delegate) {
        int color = Theme.getColor(delegate, key, false);
        switch (part) {
            case 1:
                bar.setTitleColor(color);
                break;
            case 3:
                bar.setItemsColor(color);
                break;
            case 5:
                bar.setBackgroundColor(color);
                break;
        }
    }

    /** The record of how the background of {@code view} is coloured; made when {@code create} and there is none. */
    public static BackgroundDescriptor getBackgroundDescriptor(View view, boolean create) {
        BackgroundDescriptor descriptor = backgrounds.get(view);
        if (descriptor == null && create) {
            descriptor = new BackgroundDescriptor();
            backgrounds.put(view, descriptor);
        }
        return descriptor;
    }

    /** The state {@code drawable} is drawn in (pressed, focused...), as it is now. */
    public static int[] captureState(Drawable drawable) {
        return drawable.getState().clone();
    }
}
