package widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A button with a label that a spinner replaces while its action is loading. */
public class LoadingButton extends FrameLayout {
    private final TextView textView;
    private final ProgressBar progressView;
    /** Whether the spinner shows in place of the label. */
    public boolean loading;
    private GradientDrawable background;

    /** {@code filled}: the button's colour fills it and the label is in the button-text colour. */
    public LoadingButton(Context context, ThemeDelegate resourcesProvider, boolean filled) {
        super(context);
        int accent = Theme.getColor(resourcesProvider, Theme.key_buttonBackground, false);
        if (filled) {
            setColor(accent);
        }
        textView = new TextView(context);
        textView.setTextColor(filled ? Theme.getColor(resourcesProvider, Theme.key_buttonText, false) : accent);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTypeface(AndroidUtilities.bold());
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setVisibility(View.GONE);
        int size = AndroidUtilities.dp(24);
        addView(progressView, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** The label; this button switches it at once, with or without {@code animated}. */
    public void setText(CharSequence text, boolean animated, boolean moveDown) {
        textView.setText(text);
    }

    public void setText(CharSequence text) {
        setText(text, false, false);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Fills the button with {@code color}. */
    public void setColor(int color) {
        if (background == null) {
            background = new GradientDrawable();
            background.setCornerRadius(AndroidUtilities.dp(8));
            setBackground(background);
        }
        background.setColor(color);
    }

    /** Rounds the button's corners by {@code radiusDp}. */
    public void setRoundRadius(int radiusDp) {
        if (background == null) {
            background = new GradientDrawable();
            background.setColor(0);
            setBackground(background);
        }
        background.setCornerRadius(AndroidUtilities.dp(radiusDp));
    }

    /** Shows the spinner instead of the label and ignores taps while {@code loading}. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        textView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        setEnabled(!loading);
    }
}
