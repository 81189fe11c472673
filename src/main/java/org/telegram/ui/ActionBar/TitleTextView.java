package org.telegram.ui.ActionBar;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** One line of the search action bar's title or subtitle. */
public class TitleTextView extends TextView {
    public TitleTextView(Context context) {
        super(context);
        // One line that ends in an ellipsis; a single-line TextView would scroll its text sideways
        // when centred in a view that grew.
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
    }

    public TextPaint getTextPaint() {
        return getPaint();
    }

    /** Shows {@code text}; animated, the new text fades in. */
    public void setText(CharSequence text, boolean animated) {
        setText(text);
        if (animated) {
            animate().cancel();
            setAlpha(0f);
            animate().alpha(1f).setDuration(200L).start();
        }
    }
}
