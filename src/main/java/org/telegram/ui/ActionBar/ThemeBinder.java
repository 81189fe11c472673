package org.telegram.ui.ActionBar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.ui.Cells.SelectorDrawable;

/** Colours views and their drawables from theme keys, through a screen's own colours when it has them. */
public class ThemeBinder {

    /** The colour of {@code key}. */
    public static ColorSpec of(int key) {
        return new ColorSpec(key, 1f, -1);
    }

    /** The colour of {@code key} with its alpha multiplied by {@code alpha}. */
    public static ColorSpec ofAlpha(float alpha, int key) {
        return new ColorSpec(key, alpha, -1);
    }

    /** The colour of {@code overKey} laid over the colour of {@code key}. */
    public static ColorSpec blend(int key, int overKey) {
        return new ColorSpec(key, 1f, overKey);
    }

    /**
     * Colours {@code drawable}, the background of {@code view}: {@code normal} fills it, and for a
     * pressable background {@code pressed} is the colour of a press. Either may be null to leave
     * that colour as it is.
     */
    public static void bindBackground(View view, Drawable drawable, ColorSpec normal, ColorSpec pressed, ThemeDelegate provider) {
        if (drawable instanceof SelectorDrawable) {
            SelectorDrawable selector = (SelectorDrawable) drawable;
            if (normal != null) {
                selector.setContentColor(normal.getColor(provider));
            }
            if (pressed != null) {
                selector.setRippleColor(pressed.getColor(provider));
            }
        } else if (normal != null) {
            setDrawableColor(drawable, normal.getColor(provider));
        }
        view.invalidate();
    }

    /** Fills the background of {@code view} with the colour of {@code key}. */
    public static void bindBackgroundColor(int key, View view, ThemeDelegate provider) {
        view.setBackgroundColor(Theme.getColor(key, provider));
    }

    /** Sets {@code background}, coloured by {@code spec}, behind the tabs. */
    public static void bindTabsBackground(View tabs, Drawable background, ColorSpec spec, ThemeDelegate provider) {
        setDrawableColor(background, spec.getColor(provider));
        tabs.setBackground(background);
    }

    public static void bindTextColor(TextView view, int key, ThemeDelegate provider) {
        view.setTextColor(Theme.getColor(key, provider));
    }

    /** Colours the links of {@code view} with the colour of {@code key}. */
    public static void bindLinkTextColor(TextView view, int key, ThemeDelegate provider) {
        view.setLinkTextColor(Theme.getColor(key, provider));
    }

    /**
     * Colours the text ({@code which} 0) or the hint ({@code which} 1) of {@code view} with a
     * colour made like a {@link ColorSpec}: {@code kind} 0 is the plain colour of {@code key}, 1
     * the colour of {@code overKey} over it, 2 the colour of {@code key} with its alpha multiplied
     * by {@code alpha}.
     */
    public static void bindTextColors(TextView view, int which, int key, int overKey, int kind, float alpha, ThemeDelegate provider) {
        int color = new ColorSpec(key, kind == 2 ? alpha : 1f, kind == 1 ? overKey : -1).getColor(provider);
        if (which == 1) {
            view.setHintTextColor(color);
        } else {
            view.setTextColor(color);
        }
    }

    /** Tints the image of {@code view} with the colour of {@code key}. */
    public static void bindColorFilter(ImageView view, int key, ThemeDelegate provider, PorterDuff.Mode mode) {
        view.setColorFilter(new PorterDuffColorFilter(Theme.getColor(key, provider), mode));
    }

    /** Tints {@code drawable}, an image that {@code view} shows, with the colour of {@code key}. */
    public static void bindDrawableColorFilter(View view, Drawable drawable, int key, ThemeDelegate provider, PorterDuff.Mode mode) {
        drawable.setColorFilter(new PorterDuffColorFilter(Theme.getColor(key, provider), mode));
        view.invalidate();
    }

    private static void setDrawableColor(Drawable drawable, int color) {
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
            drawable.invalidateSelf();
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        } else if (drawable != null) {
            drawable.setTintList(ColorStateList.valueOf(color));
        }
    }
}
