/*
 * Scrolls a SpansContainer of span views and keeps two records of them: items in insertion order,
 * and expandedItems keyed by uid for views not marked untracked. addItem, removeItem and collapse
 * each replace the container's AnimatorSet and refill the shared animators list with scale and
 * alpha animators. The set is prepared here but never started in this class. removeItem and
 * collapse also set skipNextScroll, and dispatchTouchEvent drops gestures that start below
 * minTouchY.
 */
package org.telegram.ui.Components;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

import anim.TaggedAnimatorListener;
import collection.LongKeyMap;
import layout.LayoutHelper;
import org.telegram.messenger.MathUtils;

public class SpansScrollView extends ScrollView {

    public final SpansContainer container;
    public final LongKeyMap expandedItems = new LongKeyMap();
    public final ArrayList items = new ArrayList<>();

    public final int maxHeight;

    public boolean skipNextScroll;
    public int minTouchY;
    public int scrollOffset;

    public SpansDelegate delegate;

    public SpansScrollView(Context context, int height) {
        super(context);

        maxHeight = height;
        container = new SpansContainer(this, context);

        setVerticalScrollBarEnabled(false);
        addView(container, LayoutHelper.createParams(-2.0F, -1));
    }

    public void addItem(final SpanView view) {
        final ArrayList animations = container.animators;
        final SpansScrollView parent = container.scrollView;

        parent.items.add(view);

        // Untracked views join items but never the uid map.
        if (!view.untracked) {
            parent.expandedItems.put(view.getUid(), view);
        }
        // A running set is jumped to its end values before it is cancelled, so its views rest in
        // their final state instead of mid-animation.
        if (container.currentAnimation != null && container.currentAnimation.isRunning()) {
            container.currentAnimation.setupEndValues();
            container.currentAnimation.cancel();
        }

        container.animationStarted = false;
        container.currentAnimation = new AnimatorSet();
        container.currentAnimation.addListener(new SpanAnimationListener(container, 1));
        container.currentAnimation.setDuration(150);

        // addingSpan records the view whose grow-in animators are collected below: scale from 0.01
        // to 1 and alpha from 0 to 1.
        container.addingSpan = view;

        animations.clear();

        animations.add(ObjectAnimator.ofFloat(container.addingSpan, View.SCALE_X, new float[] {0.01F, 1.0F}));
        animations.add(ObjectAnimator.ofFloat(container.addingSpan, View.SCALE_Y, new float[] {0.01F, 1.0F}));
        animations.add(ObjectAnimator.ofFloat(container.addingSpan, View.ALPHA, new float[] {0.0F, 1.0F}));

        container.addView(view);
    }

    public void removeItem(final SpanView item) {
        final ArrayList removed = container.removingSpans;
        final ArrayList animations = container.animators;
        final SpansScrollView parent = container.scrollView;
        // The flag makes the next requestChildRectangleOnScreen call return false without
        // scrolling.
        parent.skipNextScroll = true;

        if (!item.untracked) {
            parent.expandedItems.remove(item.getUid());
        }

        parent.items.remove(item);
        // The click listener is cleared so a shrinking span can no longer be tapped.
        item.setOnClickListener(null);

        // Unlike addItem, any existing set is finished and cancelled here whether or not it is
        // running.
        if (container.currentAnimation != null) {
            container.currentAnimation.setupEndValues();
            container.currentAnimation.cancel();
        }

        container.animationStarted = false;
        container.currentAnimation = new AnimatorSet();
        container.currentAnimation.addListener(new TaggedAnimatorListener(27, container, item));
        container.currentAnimation.setDuration(150);

        // removingSpans then holds just this item.
        removed.clear();
        removed.add(item);

        animations.clear();

        animations.add(ObjectAnimator.ofFloat(item, View.SCALE_X, new float[] {1.0F, 0.01F}));
        animations.add(ObjectAnimator.ofFloat(item, View.SCALE_Y, new float[] {1.0F, 0.01F}));
        animations.add(ObjectAnimator.ofFloat(item, View.ALPHA, new float[] {1.0F, 0.0F}));

        // The view is not removed from the container here; only a relayout is requested.
        container.requestLayout();
    }

    public void collapse() {
        final ArrayList animations = container.animators;
        final SpansScrollView parent = container.scrollView;
        parent.skipNextScroll = true;

        // The copy keeps the views for the animators and the listener after items is cleared.
        final ArrayList list = new ArrayList<SpanView>(parent.items);

        parent.items.clear();

        final ArrayList removed = container.removingSpans;

        removed.clear();
        removed.addAll(list);

        for (int i = 0; i < list.size(); i++) {
            SpanView item = (SpanView) list.get(i);
            item.setOnClickListener(null);
        }

        if (container.currentAnimation != null && container.currentAnimation.isRunning()) {
            container.currentAnimation.setupEndValues();
            container.currentAnimation.cancel();
        }

        container.animationStarted = false;
        container.currentAnimation = new AnimatorSet();
        container.currentAnimation.addListener(new TaggedAnimatorListener(28, container, list));
        animations.clear();

        // There are three animators per span, so n spans give 3n entries. No duration is set on
        // this set.
        for (int i = 0; i < list.size(); i++) {
            SpanView item = (SpanView) list.get(i);
            animations.add(ObjectAnimator.ofFloat(item, View.SCALE_X, new float[] {1.0F, 0.01F}));
            animations.add(ObjectAnimator.ofFloat(item, View.SCALE_Y, new float[] {1.0F, 0.01F}));
            animations.add(ObjectAnimator.ofFloat(item, View.ALPHA, new float[] {1.0F, 0.0F}));
        }

        container.requestLayout();
    }

    @Override
    public final boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        // The flag is one-shot: the first request after it is set is refused and clears it.
        if (skipNextScroll) {
            skipNextScroll = false;
            return false;
        }
        // Moves the rectangle from the child's coordinates into this view's content coordinates.
        rectangle.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());

        // Top and bottom are adjusted through MathUtils.offsetByDp with scrollOffset and margins
        // of 20dp and 50dp before the base class scrolls.
        rectangle.top = MathUtils.offsetByDp(20, scrollOffset, rectangle.top);
        rectangle.bottom = MathUtils.offsetByDp(50, scrollOffset, rectangle.bottom);

        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }

    // Touches that start below minTouchY are ignored.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();

        // Returning false for that ACTION_DOWN means the rest of the gesture is not delivered to
        // this view. Every other event goes to the base class.
        if (!(action == MotionEvent.ACTION_DOWN && y > minTouchY) && super.dispatchTouchEvent(event)) {
            return true;
        }
        return false;
    }

    public ViewGroup getSpansContainer() {
        return container;
    }

    public void setDelegate(SpansDelegate delegate) {
        this.delegate = delegate;
    }
}
