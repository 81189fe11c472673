/*
 * Drives two per-frame view animations from a ValueAnimator, chosen by kind. Kind 0 reveals an
 * ImporterPreviewLayout: it scales the avatar container, moves it back into place, and fades in
 * the rest of the row. Any other kind cross-fades the two views of an ExpandingButtonLayout and
 * resizes a third view toward its target width. The five numeric fields are set once in the
 * constructor and mean different things for each kind. onAnimationUpdate reads the animator's
 * Float value on every frame and writes view properties; its only write outside the views is kind
 * 0 storing the progress back into the row.
 */
package app.chatjoin;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.util.NumberUtils;

import com.google.android.gms.internal.vision.r0_2;

import org.telegram.ui.Components.Easing;
import org.telegram.ui.Wallet.ExpandingButtonLayout;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate: 0 for the preview row reveal, any other value for
     * the expanding button.
     */
    public final int kind;
    /**
     * Held as KeyEvent.Callback and cast per kind, so it must be an ImporterPreviewLayout for kind
     * 0 and an ExpandingButtonLayout otherwise, or the first frame throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    /**
     * For kind 0 this is the scale at progress 0. For other kinds it is the first view's starting
     * alpha, while shiftX, shiftY and sizeDelta hold the first end alpha, second start alpha and
     * second end alpha, and rowOffset holds the starting width.
     */
    public final float startValue;
    public final float shiftX;
    public final float shiftY;
    public final float sizeDelta;
    public final int rowOffset;

    public AnimationUpdater(KeyEvent.Callback target, float startValue, float shiftX, float shiftY, float sizeDelta, int rowOffset, int kind) {
        this.kind = kind;
        this.target = target;
        this.startValue = startValue;
        this.shiftX = shiftX;
        this.shiftY = shiftY;
        this.sizeDelta = sizeDelta;
        this.rowOffset = rowOffset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0: {
                ImporterPreviewLayout row = (ImporterPreviewLayout) this.target;
                // Writes the frame's progress into row.progress; the lines below read that field
                // rather than a local.
                float progress = row.progress = (Float) animator.getAnimatedValue();
                float startScale = this.startValue;
                float scale = r0_2.z(1.0f, startScale, progress, startScale);
                View avatarContainer = row.avatarContainer;
                avatarContainer.setScaleX(scale);
                avatarContainer.setScaleY(scale);
                // Offsets shrink linearly to zero as progress reaches 1: with shiftX 80, progress
                // 0.25 gives 60.
                avatarContainer.setTranslationX((1.0f - row.progress) * this.shiftX);
                avatarContainer.setTranslationY((1.0f - row.progress) * this.shiftY);
                // The corner radius also shrinks toward zero and is truncated to int: sizeDelta 40
                // at progress 0.3 gives 28.
                int radius = (int) ((1.0f - row.progress) * this.sizeDelta);
                row.imageView.setRoundRadius(radius, radius);
                // Remaps progress so these parts stay hidden for the first half: 0.5 gives 0, 0.75
                // gives 0.5, 1 gives 1.
                float alpha = NumberUtils.clamp(row.progress * 2.0f - 1.0f, 0.0f, 1.0f);
                row.backgroundDrawable.setAlpha((int) (alpha * 255.0f));
                row.nameLayout.setAlpha(alpha);
                row.detailsView.setAlpha(alpha);
                View buttonsLayout = row.buttonsLayout;
                float offset = this.rowOffset;
                buttonsLayout.setTranslationY((1.0f - row.progress) * offset);
                buttonsLayout.setAlpha(alpha);
                BitmapDrawable blurredBackground = row.blurredBackground;
                if (blurredBackground != null) {
                    // The blurred background fades in linearly over the whole run, unlike the
                    // views above.
                    blurredBackground.setAlpha((int) (row.progress * 255.0f));
                }
                row.footerView.setAlpha(alpha);
                return;
            }
            default: {
                ExpandingButtonLayout layout = (ExpandingButtonLayout) this.target;
                float value = (Float) animator.getAnimatedValue();
                Easing easing = Easing.DEFAULT;
                float interpolation = easing.getInterpolation(value);
                // Alpha finishes within the first 120 of the 320 ms
                float alphaInterpolation = easing.getInterpolation(Math.min(1.0f, value * 320.0f / 120.0f));
                View firstView = layout.firstView;
                float firstEnd = this.shiftX;
                float firstStart = this.startValue;
                firstView.setAlpha((firstEnd - firstStart) * alphaInterpolation + firstStart);
                View secondView = layout.secondView;
                float secondEnd = this.sizeDelta;
                float secondStart = this.shiftY;
                secondView.setAlpha((secondEnd - secondStart) * alphaInterpolation + secondStart);
                View resizedView = layout.resizedView;
                ViewGroup.LayoutParams layoutParams = resizedView.getLayoutParams();
                int startWidth = this.rowOffset;
                // Width moves from rowOffset to layout.targetWidth: start 100, target 300 and
                // eased 0.5 give 200.
                layoutParams.width = Math.round((layout.targetWidth - startWidth) * interpolation + startWidth);
                // Editing the LayoutParams object alone does not remeasure the view, so a layout
                // pass is requested explicitly.
                resizedView.requestLayout();
                return;
            }
        }
    }
}
