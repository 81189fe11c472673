/*
 * Draws the search bar's back button from up to three drawables whose alphas come from two
 * animated values. drawableAnimation fades from the old back drawable to the new one, and
 * editingAnimation fades both of them out while the cross fades in. Each value change reaches
 * onMediaUpdate, which redraws, and updateColors takes the tint and ripple colours from the action
 * bar.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.MediaCallbacks;
import animation.MediaListener;
import animation.ValueAnimation;

import org.telegram.ui.ActionBar.ActionBarSearchLayout;
import org.telegram.ui.ActionBar.ArrowDrawable;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.Interpolators;

/**
 * The search action bar's round back button. It cross-fades from the previous drawable to a new
 * one, and in editing (action) mode it turns into a cross.
 */
public class BackButtonView extends View implements MediaListener {
    public final ActionBarSearchLayout actionBar;
    public Drawable backDrawable;
    public Drawable previousDrawable;
    /** 0 shows {@link #previousDrawable}, 1 shows {@link #backDrawable}. */
    public final MediaCallbacks drawableAnimation = new MediaCallbacks(0, this, Interpolators.EASE_OUT, 250L, true);
    /** 1 while the bar is in action mode: the cross replaces the back drawable. */
    public final MediaCallbacks editingAnimation = new MediaCallbacks(1, this, Interpolators.EASE_OUT, 250L, false);
    private final ArrowDrawable closeDrawable = new ArrowDrawable(true);

    public BackButtonView(ActionBarSearchLayout actionBar, Context context) {
        super(context);
        this.actionBar = actionBar;
        updateColors();
    }

    public void setBackButtonDrawable(Drawable drawable) {
        backDrawable = drawable;
        // Clearing the previous drawable leaves nothing to fade from, and setting the value to 1
        // gives the new drawable full alpha at once.
        previousDrawable = null;
        drawableAnimation.setValue(1f);
        // Tints the new drawable, which has no colour filter until this runs.
        updateColors();
    }

    public void setBackButtonAnimateEditing(boolean editing, boolean animated) {
        editingAnimation.setActive(editing, animated);
    }

    public void updateColors() {
        int color = actionBar.buttonTintColor;
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        // backDrawable can be null until one is set, but the cross is tinted every time.
        if (backDrawable != null) {
            backDrawable.setColorFilter(filter);
        }
        closeDrawable.setRotatedColor(color);
        setBackground(Theme.createSelectorDrawable(actionBar.rippleColor, 1, -1));
        invalidate();
    }

    @Override
    public void onMediaUpdate(int animatorIndex, float value, float velocity, ValueAnimation caller) {
        // When the fade reaches 1, the old drawable's weight (1 - shown) is already 0, so it is
        // dropped.
        if (animatorIndex == 0 && value >= 1f) {
            previousDrawable = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float editing = editingAnimation.value;
        float shown = drawableAnimation.value;
        // The alphas are (1-shown)(1-editing) for the previous drawable, shown(1-editing) for the
        // back drawable and editing for the cross; for example, shown 0.4 and editing 0.5 give
        // 0.3, 0.2 and 0.5.
        drawCentered(canvas, previousDrawable, (1f - shown) * (1f - editing));
        drawCentered(canvas, backDrawable, shown * (1f - editing));
        drawCentered(canvas, closeDrawable, editing);
    }

    private void drawCentered(Canvas canvas, Drawable drawable, float alpha) {
        // An invisible drawable is skipped before its bounds or alpha are touched.
        if (drawable == null || alpha <= 0f) {
            return;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Centring uses integer division, so odd leftover space rounds down; for example, a width
        // of 48 and a drawable width of 25 give left 11.
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        // Drawn from the origin in a moved canvas: some drawables ignore their bounds' offset.
        drawable.setBounds(0, 0, w, h);
        // The 0 to 1 weight is scaled to 0 to 255 and truncated, so 0.5 gives 127.
        drawable.setAlpha((int) (alpha * 255));
        canvas.save();
        canvas.translate(left, top);
        drawable.draw(canvas);
        canvas.restore();
    }
}
