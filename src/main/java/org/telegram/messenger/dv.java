package org.telegram.messenger;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Lays out the labels of a rich message's buttons ({@link zt}) for one account and theme, at most
 * {@code maxWidth} wide, and knows the views that show them.
 */
public class dv {
    public final int maxWidth;
    public final ThemeDelegate theme;
    /** The views showing buttons of this layout. */
    public final ArrayList<View> views = new ArrayList<>();

    /** {@code currentAccount}: the account whose message the buttons belong to; the layout is the same for each. */
    public dv(int currentAccount, int maxWidth, ThemeDelegate theme) {
        this.maxWidth = maxWidth;
        this.theme = theme;
    }

    /**
     * A text size in dp that follows the message font size: {@code size} at the default font size
     * {@code base}, larger or smaller by as much as the font size is.
     */
    public static int R(int base, int size) {
        return size + PageConstants.fontSize - base;
    }

    /** The label {@code text} on one line at {@code textSize} dp, at most {@link #maxWidth} wide. */
    public Layout l(TL_iv.RichText text, int textSize) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(AndroidUtilities.dp(textSize));
        paint.setTypeface(AndroidUtilities.bold());
        CharSequence label = TextUtils.ellipsize(text == null ? "" : RichMessageLayout.getPlainText(text), paint, maxWidth, TextUtils.TruncateAt.END);
        int width = (int) Math.ceil(Layout.getDesiredWidth(label, paint));
        return new StaticLayout(label, paint, Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    /** {@code view} no longer shows a button of this layout. */
    public void f(View view) {
        views.remove(view);
    }
}
