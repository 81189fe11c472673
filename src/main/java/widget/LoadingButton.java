package widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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
    private final ThemeDelegate resourcesProvider;
    private boolean filled;
    /** The label and the smaller line under it ({@link #setSubtext}), or null. */
    private CharSequence label;
    private CharSequence subtext;
    /** The fill is the caller's own colour, kept by {@link #updateBackground}. */
    private boolean customColor;

    /** {@code filled}: the button's colour fills it and the label is in the button-text colour. */
    public LoadingButton(Context context, ThemeDelegate resourcesProvider, boolean filled) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        this.filled = filled;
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
        label = text;
        showLabel();
    }

    public void setButtonText(CharSequence text, boolean animated, boolean moveDown) {
        setText(text, animated, moveDown);
    }

    /** Shows {@code count} after the label (what the button acts on), nothing for 0. */
    public void setCount(int count, boolean animated) {
        textView.setSingleLine(true);
        if (count > 0 && countFilled) {
            SpannableStringBuilder text = new SpannableStringBuilder(label == null ? "" : label).append("  ");
            int start = text.length();
            text.append('\u00a0').append(String.valueOf(count)).append('\u00a0');
            text.setSpan(new android.text.style.BackgroundColorSpan(textView.getCurrentTextColor()), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new android.text.style.ForegroundColorSpan(Theme.getColor(resourcesProvider, Theme.key_buttonBackground, false)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(text);
            return;
        }
        textView.setText(count > 0 ? android.text.TextUtils.concat(label == null ? "" : label, "  ", String.valueOf(count)) : label);
    }

    /** Whether {@link #setCount} shows the count on a badge in the label's colour. */
    private boolean countFilled;

    public void setCountFilled(boolean value) {
        countFilled = value;
    }

    /** Gives the button its usual look: rounded corners and the theme's colours. */
    public void setupStyle() {
        setRoundRadius(8);
        updateColors();
    }

    /** A smaller line under the label; null for none. */
    public void setSubtext(CharSequence text, boolean animated) {
        subtext = text;
        showLabel();
    }

    private void showLabel() {
        if (subtext == null) {
            textView.setSingleLine(true);
            textView.setText(label);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(label == null ? "" : label).append('\n');
        int start = text.length();
        text.append(subtext);
        text.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setSingleLine(false);
        textView.setMaxLines(2);
        textView.setText(text);
    }

    /** Whether the button's colour fills it (the label then in the button-text colour) or it is plain, its label in the accent colour. */
    public void setFilled(boolean value) {
        filled = value;
        int accent = Theme.getColor(resourcesProvider, Theme.key_buttonBackground, false);
        if (filled) {
            setColor(accent);
            textView.setTextColor(Theme.getColor(resourcesProvider, Theme.key_buttonText, false));
        } else {
            if (background != null) {
                background.setColor(0);
            }
            textView.setTextColor(accent);
        }
    }

    /** Takes the theme's colours again. */
    public void updateColors() {
        if (!customColor) {
            setFilled(filled);
        }
    }

    public void setText(CharSequence text) {
        setText(text, false, false);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setLabel(CharSequence text, boolean animated, boolean moveDown) {
        setText(text, animated, moveDown);
    }

    /**
     * The fill becomes the caller's ({@link #setColor}), a light one: the label takes the accent
     * colour to read on it, and {@link #updateBackground} keeps the fill.
     */
    public void useCustomColor() {
        customColor = true;
        textView.setTextColor(Theme.getColor(resourcesProvider, Theme.key_buttonBackground, false));
    }

    public void makePrimary() {
        useCustomColor();
    }

    /** Fills a filled button with the theme's button colour again, unless its fill is the caller's. */
    public void updateBackground() {
        if (filled && !customColor) {
            setColor(Theme.getColor(resourcesProvider, Theme.key_buttonBackground, false));
        }
    }

    public void update() {
        updateBackground();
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
