/*
 * A TextView whose measuring, layout, drawing, touch, visibility and attach/detach behaviour is
 * chosen by the fixed int mode. The meaning of owner also depends on the mode: a
 * FragmentContextView for 2, an ActionBarDialog for 0, a SessionsEffectHolder for 6, a
 * RoundRectEffect for 1, a Paint for 7, a StickerField for 9, a VoipControlsView for 4, a
 * ViewObserver for 5, a TextLayoutWatcher for 8, and so on. Most branches call the TextView method
 * first and then apply their extra step. Mode 9 replaces onDraw entirely, and mode 4 may refuse
 * touches. Any mode without a case behaves as a plain TextView. An owner that does not match its
 * mode's type fails with a ClassCastException in the branches that cast it.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.Components.FragmentContextView;
import org.telegram.ui.Components.TitleLayout;
import org.telegram.ui.Components.voip.RoundRectEffect;
import org.telegram.ui.Components.voip.VoipControlsView;
import org.telegram.ui.SessionsEffectHolder;
import org.telegram.ui.TextLayoutWatcher;
import org.telegram.ui.ViewObserver;
import org.telegram.ui.Wallet.CanvasLambda;
import org.telegram.ui.Wallet.PaintLambda;
import org.telegram.ui.Wallet.StickerField;
import org.telegram.ui.Wallet.WalletFragment2;

public final class ModeTextView extends TextView {

    /**
     * Picks the branch in every switch below. It is final, so a view keeps one behaviour for its
     * whole life.
     */
    public final int mode;

    /**
     * Public and mutable. In mode 1 a null owner is replaced on first draw by a newly created
     * RoundRectEffect.
     */
    public Object owner;

    public ModeTextView(int mode, Context context, Object owner) {
        super(context);
        this.mode = mode;
        this.owner = owner;
    }

    // Lets callbacks outside this class run TextView's own onDraw.
    public static void drawSuper(ModeTextView view, Canvas canvas) {
        view.superOnDraw(canvas);
    }

    /**
     * Needs a FragmentContextView owner. It moves insetView's right padding by the change in
     * inset: the old inset is subtracted and the new one added. For example, padding 50 with
     * rightInset 40 and a new inset of 60 gives 50 - 40 + 60 = 70. The equality check keeps
     * repeated measure passes with the same width from stacking the inset again.
     */
    public void setRightInset(int inset) {
        FragmentContextView contextView = (FragmentContextView)owner;
        if (contextView.rightInset != inset) {
            contextView.insetView.setPadding(contextView.insetView.getPaddingLeft(), contextView.insetView.getPaddingTop(), contextView.insetView.getPaddingRight() - contextView.rightInset + inset, contextView.insetView.getPaddingBottom());
            contextView.rightInset = inset;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        switch(mode) {
            case 2:
                super.onSizeChanged(w, h, oldw, oldh);
                ((FragmentContextView)owner).effect.width = getWidth();
                break;
            default:
                super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        switch(mode) {
            case 6:
                super.draw(canvas);
                SessionsEffectHolder holder = (SessionsEffectHolder)owner;
                // The effect is drawn only while its progress is at most 1 and both activity flags
                // are set. Calling invalidate() on each such frame keeps redrawing until progress
                // passes 1 or a flag clears.
                if (holder.effect.progress <= 1 && holder.activity.effectEnabled && holder.activity.effectVisible) {
                    RectF r = AndroidUtilities.rectTmp;
                    r.set(0, 0, getWidth(), getHeight());
                    holder.effect.width = getMeasuredWidth();
                    holder.effect.draw(AndroidUtilities.dp(8), canvas, r, null);
                    invalidate();
                }
                break;
            case 2:
                super.draw(canvas);
                // The effect rectangle is inset by 1dp on each side. Unlike mode 6, this view
                // itself is passed to draw as the last argument.
                int p = AndroidUtilities.dp(1);
                AndroidUtilities.rectTmp.set(p, p, getWidth() - p, getHeight() - p);
                ((FragmentContextView)owner).effect.draw(AndroidUtilities.dp(16), canvas, AndroidUtilities.rectTmp, this);
                break;
            default:
                super.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch(mode) {
            case 0:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                ActionBarDialog dialog = (ActionBarDialog)owner;
                // This view's measured height becomes the top margin of contentView. If
                // contentView is null, each DialogItemView child from index 1 onward gets that
                // margin instead, and the margin grows by 48dp per item. For example, with a 56dp
                // bar the first item gets 56dp and the second 104dp. Child 0 is skipped.
                if (dialog.adjustTopMargins) {
                    int actionBarHeight = getMeasuredHeight();
                    if (dialog.contentView != null) {
                        ((ViewGroup.MarginLayoutParams) dialog.contentView.getLayoutParams()).topMargin = actionBarHeight;
                    } else if (dialog.containerLayout != null) {
                        int count = dialog.containerLayout.getChildCount();
                        for (int index = 1; index < count; index++) {
                            View child = dialog.containerLayout.getChildAt(index);
                            if (child instanceof DialogItemView) {
                                ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin = actionBarHeight;
                                actionBarHeight += AndroidUtilities.dp(48);
                            }
                        }
                    }
                }
                break;
            case 10:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Keeps the measured width and scales the height by heightScale, rounded. For
                // example, 100px at scale 0.5 gives 50px.
                setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * ((WalletFragment2)owner).heightScale));
                break;
            case 3:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // In right-to-left locales, the pivot of targetView is moved to x equal to this
                // view's measured width. Otherwise the pivot is left unchanged.
                if (LocaleController.isRTL) {
                    ((TitleLayout)owner).targetView.setPivotX(getMeasuredWidth());
                }
                break;
            case 11:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                ((org.telegram.ui.web.WebBarView)owner).contentView.setPivotY(getMeasuredHeight() / 2f);
                break;
            case 2:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Each measure pass makes this view's measured width the FragmentContextView's
                // right inset.
                setRightInset(getMeasuredWidth());
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        switch(mode) {
            case 2:
                super.setVisibility(visibility);
                // Once the view is no longer VISIBLE, its width stops being counted. The padding
                // goes back to its base value and the owner's rightInset reads 0.
                if (visibility != VISIBLE) {
                    setRightInset(0);
                    ((FragmentContextView)owner).rightInset = 0;
                }
                break;
            default:
                super.setVisibility(visibility);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch(mode) {
            case 1:
                super.onDraw(canvas);
                // The effect is created lazily on the first draw, with looping off and speed 2.
                // From then on it is reused, and invalidate() requests a redraw every frame.
                if ((RoundRectEffect)owner == null) {
                    owner = new RoundRectEffect();
                    ((RoundRectEffect) owner).looping = false;
                    ((RoundRectEffect) owner).speed = 2f;
                }
                ((RoundRectEffect) owner).width = getMeasuredWidth();
                AndroidUtilities.rectTmp.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                ((RoundRectEffect) owner).draw(AndroidUtilities.dp(22), canvas, AndroidUtilities.rectTmp, null);
                invalidate();
                break;
            case 7:
                super.onDraw(canvas);
                // Draws a border on top of the text. The stroke colour follows the current text
                // colour. The rectangle is inset by 1dp, and the corner radius is 4dp.
                Paint borderPaint = (Paint)owner;
                borderPaint.setColor(getCurrentTextColor());
                RectF r = AndroidUtilities.rectTmp;
                r.set(AndroidUtilities.dp(1), AndroidUtilities.dp(1), getMeasuredWidth() - AndroidUtilities.dp(1), getMeasuredHeight() - AndroidUtilities.dp(1));
                canvas.drawRoundRect(r, AndroidUtilities.dp(4), AndroidUtilities.dp(4), borderPaint);
                break;
            case 9:
                // super.onDraw is never called here. All text drawing is handed to
                // StickerField.drawWithProgress, using the value returned by
                // animatedProgress.animate(false, progressTarget) together with wrappers around
                // this view's paint and the canvas.
                StickerField f = (StickerField)owner;
                final float w = f.animatedProgress.animate(false, f.progressTarget);
                TextPaint paint = getPaint();
                f.drawWithProgress(w, new PaintLambda(paint, 3), new CanvasLambda(5, this, canvas));
                break;
            default:
                super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(mode) {
            case 4:
                VoipControlsView controls = (VoipControlsView)owner;
                // While fadeView's alpha differs from 1 by more than 0.001, touches are refused
                // and not consumed. Once it is fully opaque, the event falls through to normal
                // TextView handling.
                if (Math.abs(controls.fadeView.getAlpha() - 1f) > 0.001f)
                    return false;
                // falls through
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onAttachedToWindow() {
        switch(mode) {
            case 5:
                super.onAttachedToWindow();
                // Registers the owner for notification id 259 while attached. onDetachedFromWindow
                // removes the same id, so the two ids must stay equal.
                NotificationCenter.getGlobalInstance().addObserver((ViewObserver)owner, 259);
                break;
            default:
                super.onAttachedToWindow();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch(mode) {
            case 8:
                super.onLayout(changed, left, top, right, bottom);
                // Tells the owner only when the layout bounds actually changed, not on every
                // layout pass.
                if (changed)
                    ((TextLayoutWatcher)owner).onTextLayout();
                break;
            default:
                super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch(mode) {
            case 5:
                super.onDetachedFromWindow();
                // Undoes the registration made in onAttachedToWindow for the same observer and id.
                NotificationCenter.getGlobalInstance().removeObserver((ViewObserver)owner, 259);
                break;
            default:
                super.onDetachedFromWindow();
        }
    }

    /**
     * Always uses mode 7, with the given Paint as the owner that draws the border.
     */
    public ModeTextView(Activity context, Paint paint) {
        super(context);
        mode = 7;
        this.owner = paint;
    }

    /**
     * Only mode 5 gets an owner here: a ViewObserver built with 1 and this view. In every other
     * mode owner stays null, which only mode 1 handles, by creating its effect on first draw.
     */
    public ModeTextView(Context context, int mode) {
        super(context);
        this.mode = mode;
        if (mode == 5) {
            owner = new ViewObserver(1, this);
        }
    }

    /**
     * Calls TextView.onDraw directly and skips this class's switch. Through drawSuper, plain text
     * can therefore be drawn even in mode 9, without re-entering the StickerField branch.
     */
    private void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
