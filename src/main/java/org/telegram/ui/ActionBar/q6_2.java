package org.telegram.ui.ActionBar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Obfuscated name of {@link ThemeBinder}. */
public class q6_2 extends ThemeBinder {

    public static void s(ImageView view, int key, ThemeDelegate provider, PorterDuff.Mode mode) {
        bindColorFilter(view, key, provider, mode);
    }

    public static void Y(TextView view, int key, ThemeDelegate provider) {
        bindTextColor(view, key, provider);
    }

    public static void U(TextView view, int key, ThemeDelegate provider) {
        bindTextColor(view, key, provider);
    }

    public static void G(TextView view, int key, ThemeDelegate provider) {
        bindLinkTextColor(view, key, provider);
    }

    public static void x(View view, Drawable drawable, int key, ThemeDelegate provider, PorterDuff.Mode mode) {
        bindDrawableColorFilter(view, drawable, key, provider, mode);
    }

    public static void k(View view, Drawable drawable, ColorSpec normal, ColorSpec pressed, ThemeDelegate provider) {
        bindBackground(view, drawable, normal, pressed, provider);
    }

    public static void i(int key, View view, ThemeDelegate provider) {
        bindBackgroundColor(key, view, provider);
    }

    /** Gives {@code button} the colours of {@code key} (unchecked) and {@code checkedKey}. */
    public static void O(org.telegram.ui.Components.RadioButton button, int key, int checkedKey, ThemeDelegate provider) {
        button.setColors(Theme.getColor(key, provider), Theme.getColor(checkedKey, provider));
    }

    /** The colour of {@code key} at {@code alpha} of its opacity, as {@link #ofAlpha} gives it. */
    public static m6_2 K(float alpha, int key) {
        return new m6_2(key, alpha, -1);
    }

    /** The colour of {@code key}, as {@link #of} gives it. */
    public static m6_2 M(int key) {
        return new m6_2(key, 1f, -1);
    }

    public static void Q(View view, Drawable drawable, ColorSpec normal, ColorSpec pressed, ThemeDelegate provider) {
        bindBackground(view, drawable, normal, pressed, provider);
    }

    /** The colour of {@code key} with its alpha scaled to {@code alpha} of 255, as an opaque colour gets it. */
    public static ColorSpec h(int key, int alpha) {
        return ofAlpha(alpha / 255f, key);
    }
}
