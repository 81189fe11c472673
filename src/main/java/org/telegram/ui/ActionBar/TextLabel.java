package org.telegram.ui.ActionBar;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** A one-line label that ends in an ellipsis when its text is too long. */
public class TextLabel extends TextView {

    public TextLabel(Context context) {
        super(context);
        setSingleLine(true);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /** Sets the text; {@code animated} fades the new text in. Returns whether the text changed. */
    public boolean setText(CharSequence text, boolean animated) {
        if (TextUtils.equals(text, getText())) {
            return false;
        }
        setText(text);
        if (animated) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(150).start();
        }
        return true;
    }
}
