/*
 * Draws a stroked rounded rectangle and a label in onDraw: the outline's colour and width blend
 * between the theme's hint and link colours by selectionProgress, and the label's size, height and
 * left edge are interpolated by titleProgress. animateSelection sets both progresses, either at
 * once or through a 150 ms animator that starts from their current values. attachEditText redraws
 * on each edit of the field, and any text in it holds the label up whatever titleProgress is.
 * setText only changes the label string that is drawn.
 */
package org.telegram.ui.Components;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A rounded outline around a text field, with a label that sits inside while the field is empty
 * and unfocused and moves up onto the outline otherwise.
 */
public class OutlineTextContainerView extends FrameLayout {
    private static final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private final ThemeDelegate resourcesProvider;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gapPaint = new Paint();
    private final RectF rect = new RectF();
    private String text = "";
    private EditText attachedEditText;
    /** 0 idle, 1 selected (focused): drives the outline's colour and width. */
    private float selectionProgress;
    /** 0 label inside the field, 1 label up on the outline. */
    private float titleProgress;
    private ValueAnimator animator;

    public OutlineTextContainerView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setWillNotDraw(false);
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    /** The label. */
    public void setText(String value) {
        text = value != null ? value : "";
        invalidate();
    }

    /** The field whose text keeps the label up while it is not empty. */
    public void attachEditText(EditText editText) {
        attachedEditText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                invalidate();
            }
        });
        invalidate();
    }

    /**
     * Passes its arguments unchanged to animateSelection.
     */
    public void b(float selection, float title, boolean animate) {
        animateSelection(selection, title, animate);
    }

    /** Moves the selection and the label to the given progress, over 150 ms when {@code animate}. */
    public void animateSelection(float selection, float title, boolean animate) {
        // Cancelling first keeps two animators from writing the progresses at once; because the
        // start values are read after the cancel, a new animation picks up from wherever the old
        // one stopped.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            selectionProgress = selection;
            titleProgress = title;
            invalidate();
            return;
        }
        // Captured before the animator starts, so every frame interpolates from the values at call
        // time and not from whatever the previous frame wrote.
        float fromSelection = selectionProgress;
        float fromTitle = titleProgress;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            selectionProgress = fromSelection + (selection - fromSelection) * f;
            titleProgress = fromTitle + (title - fromTitle) * f;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text in the field pins the label up (title 1); an empty field, or no attached field,
        // falls back to titleProgress.
        boolean hasText = attachedEditText != null && attachedEditText.length() > 0;
        float title = hasText ? 1f : titleProgress;
        int idleColor = Theme.getColor(resourcesProvider, Theme.key_hintText, false);
        int activeColor = Theme.getColor(resourcesProvider, Theme.key_windowBackgroundWhiteLinkText, false);
        int color = (int) colorEvaluator.evaluate(selectionProgress, idleColor, activeColor);

        // The stroke goes from 1dp idle to 2dp selected, e.g. 1.5dp at selection 0.5. The
        // rectangle is inset by half the stroke so the line stays inside the view, and its top
        // sits 6dp down so a raised label centred on it still fits.
        float stroke = AndroidUtilities.dp(1) * (1f + selectionProgress);
        float top = AndroidUtilities.dp(6);
        rect.set(stroke / 2f, top, getWidth() - stroke / 2f, getHeight() - stroke / 2f);
        outlinePaint.setStrokeWidth(stroke);
        outlinePaint.setColor(color);
        float radius = AndroidUtilities.dp(6);
        canvas.drawRoundRect(rect, radius, radius, outlinePaint);

        if (text.isEmpty()) {
            return;
        }
        // The label shrinks from 16dp at title 0 to 12dp at title 1, e.g. 14dp at title 0.5.
        textPaint.setTextSize(AndroidUtilities.dp(16) + (AndroidUtilities.dp(12) - AndroidUtilities.dp(16)) * title);
        textPaint.setColor(color);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The label's centre moves from midway between the outline's top and the view's bottom up
        // onto the outline's top edge, while x moves from 16dp to 12dp.
        float centerY = (top + getHeight()) / 2f + (top - (top + getHeight()) / 2f) * title;
        float x = AndroidUtilities.dp(16) - AndroidUtilities.dp(4) * title;
        float width = textPaint.measureText(text);
        if (title > 0f) {
            // Cuts the outline under the raised label.
            gapPaint.setColor(Theme.getColor(resourcesProvider, Theme.key_windowBackgroundWhite, false));
            gapPaint.setAlpha((int) (255 * title));
            // The gap covers the label plus 4dp on each side and one stroke width above and below
            // the top line, and its alpha follows title so the cut fades in as the label rises.
            canvas.drawRect(x - AndroidUtilities.dp(4), top - stroke, x + width + AndroidUtilities.dp(4), top + stroke, gapPaint);
        }
        // drawText takes a baseline, so subtracting half of ascent plus descent puts the glyphs'
        // vertical middle on centerY.
        canvas.drawText(text, x, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
