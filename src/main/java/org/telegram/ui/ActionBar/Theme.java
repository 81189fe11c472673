package org.telegram.ui.ActionBar;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextPaint;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.y_2;

/** The app's colours, looked up by key; a screen may hand its own through a {@link ThemeDelegate}. */
public class Theme {
    /** The default colour of each key; a key is an index into it. */
    private static int[] defaultColors = new int[64];
    private static int totalKeys;

    /** A new colour key whose default colour is {@code color}. */
    private static int key(int color) {
        if (totalKeys == defaultColors.length) {
            defaultColors = java.util.Arrays.copyOf(defaultColors, totalKeys * 2);
        }
        defaultColors[totalKeys] = color;
        return totalKeys++;
    }

    public static final int key_windowBackgroundWhite = key(0xffffffff);
    public static final int key_windowBackgroundWhiteBlackText = key(0xff222222);
    public static final int key_windowBackgroundWhiteGrayText = key(0xff8a8a8a);
    public static final int key_windowBackgroundWhiteLinkText = key(0xff2678b6);
    public static final int key_primaryText = key(0xff222222);
    public static final int key_secondaryText = key(0xff6d6d72);
    public static final int key_hintText = key(0xff979797);
    public static final int key_errorText = key(0xffd32f2f);
    public static final int key_dialogTextBlack = key(0xff222222);
    public static final int key_buttonText = key(0xffffffff);
    public static final int key_buttonBackground = key(0xff3a8ee6);

    /** Obfuscated names of the keys above. */
    public static final int d6 = key_windowBackgroundWhite;
    public static final int G6 = key_windowBackgroundWhiteBlackText;
    public static final int y6 = key_windowBackgroundWhiteGrayText;
    public static final int n6 = key_windowBackgroundWhiteLinkText;
    public static final int D6 = key_secondaryText;
    public static final int H6 = key_hintText;
    public static final int p7 = key_errorText;
    public static final int Gi = key_buttonText;
    public static final int Ci = key_buttonBackground;

    /** The text of chat messages. */
    public static final TextPaint chat_msgTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public static final TextPaint X2 = chat_msgTextPaint;

    static {
        chat_msgTextPaint.setTextSize(16 * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getColor(int key) {
        return defaultColors[key];
    }

    /** The colour of {@code key}, from {@code delegate} when it has one; {@code ignoreDelegate} skips it. */
    public static int getColor(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        if (delegate != null && !ignoreDelegate) {
            return delegate.getColor(key);
        }
        return getColor(key);
    }

    public static int x0(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        return getColor(delegate, key, ignoreDelegate);
    }

    /** {@code color} with its alpha multiplied by {@code factor}, at most opaque. */
    public static int multAlpha(int color, float factor) {
        int alpha = Math.min(255, Math.max(0, (int) ((color >>> 24) * factor)));
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int r1(float factor, int color) {
        return multAlpha(color, factor);
    }

    /**
     * A pressable background in {@code color}: mask type 1 ripples without bounds, any other type
     * within the bounds, with corners of {@code radius} dp (none when negative).
     */
    public static y_2 createSelectorDrawable(int color, int maskType, int radius) {
        Drawable mask = null;
        if (maskType != 1) {
            float r = radius > 0 ? AndroidUtilities.dp(radius) : 0;
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
            shape.getPaint().setColor(0xffffffff);
            mask = shape;
        }
        return new y_2(color, mask);
    }

    public static y_2 h0(int color, int maskType, int radius) {
        return createSelectorDrawable(color, maskType, radius);
    }

    /** Sets the colour of a background from {@link #createSelectorDrawable}. */
    public static void setSelectorDrawableColor(Drawable drawable, int color, boolean selected) {
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateList.valueOf(color));
        }
    }

    public static void H1(Drawable drawable, int color, boolean selected) {
        setSelectorDrawableColor(drawable, color, selected);
    }
}
