package org.telegram.ui.Components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;

/**
 * A vertical stack of rows clipped to a rounded outline, whose rows can each be shown or hidden;
 * an animated change grows or shrinks the row's height and fades it.
 */
public class CollapsibleLayout extends LinearLayout {
    private int radius;
    private Runnable onAnimatedHeightChanged;
    private final HashMap<View, ValueAnimator> animators = new HashMap<>();

    public CollapsibleLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** The corner radius of the stack, in dp. */
    public void setDefaultRadiusDp(int radiusDp) {
        radius = AndroidUtilities.dp(radiusDp);
        invalidateOutline();
    }

    /** Runs on each frame in which an animated row changes the stack's height. */
    public void setOnAnimatedHeightChangedListener(Runnable listener) {
        onAnimatedHeightChanged = listener;
    }

    /** Shows or hides {@code child}, one of the rows; {@code animated} grows or shrinks it into place. */
    public void setChildVisible(View child, boolean visible, boolean animated) {
        ValueAnimator running = animators.remove(child);
        if (running != null) {
            running.cancel();
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        boolean shown = child.getVisibility() == VISIBLE;
        if (!animated || shown == visible || getWidth() == 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            child.setLayoutParams(params);
            child.setAlpha(1f);
            child.setVisibility(visible ? VISIBLE : GONE);
            return;
        }
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = child.getMeasuredHeight();
        int from = visible ? 0 : child.getHeight();
        int to = visible ? full : 0;
        child.setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(250);
        animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        animator.addUpdateListener(a -> {
            params.height = (int) a.getAnimatedValue();
            child.setLayoutParams(params);
            child.setAlpha(full == 0 ? 1f : params.height / (float) full);
            if (onAnimatedHeightChanged != null) {
                onAnimatedHeightChanged.run();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(child, animation);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setLayoutParams(params);
                child.setAlpha(1f);
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        });
        animators.put(child, animator);
        animator.start();
    }
}
