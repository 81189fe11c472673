/*
 * Places its child chips left to right in rows 32dp tall with 6dp gaps, wrapping when a chip would
 * pass the right edge. Chips in removingSpans are measured and laid out but take no room, so the
 * other chips go straight to their new places. The first layout after a change starts the
 * animation the scroll view prepared, and measuring reports each new height to the delegate.
 */
package org.telegram.ui.Components;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

/**
 * Lays the chips of a {@link SpansScrollView} out in rows, wrapping at its width, and plays the
 * add or remove animation that the scroll view prepared once the new layout is known.
 */
public class SpansContainer extends ViewGroup {
    public final SpansScrollView scrollView;
    /** The animations of the pending change, played together. */
    public final ArrayList animators = new ArrayList<>();
    /** Chips on their way out; still laid out until their animation ends. */
    public final ArrayList removingSpans = new ArrayList<>();
    public AnimatorSet currentAnimation;
    public boolean animationStarted;
    /** The chip being added, or null. */
    public View addingSpan;
    /**
     * -1 is never a measured height, so the first measure always reports to the delegate.
     */
    private int lastHeight = -1;

    public SpansContainer(SpansScrollView scrollView, Context context) {
        super(context);
        this.scrollView = scrollView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int gap = AndroidUtilities.dp(6);
        int rowHeight = AndroidUtilities.dp(32);
        int maxChild = width - gap * 2;
        int x = gap;
        int y = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // A chip may be no wider than the width less a gap on each side, and it is exactly one
            // row tall.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxChild), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            if (removingSpans.contains(child)) {
                continue;
            }
            // The x > gap check keeps a chip wider than the space on the row where it starts,
            // instead of wrapping it and leaving an empty row.
            if (x + child.getMeasuredWidth() > width - gap && x > gap) {
                x = gap;
                y += rowHeight + gap;
            }
            x += child.getMeasuredWidth() + gap;
        }
        // Rows plus a gap above and below: two rows with a 6 pixel gap and 32 pixel rows give 38 +
        // 32 + 12 = 82. With no items the height is 0, even while removing chips are still
        // children.
        int contentHeight = scrollView.items.isEmpty() ? 0 : y + rowHeight + gap * 2;
        setMeasuredDimension(width, contentHeight);
        if (contentHeight != lastHeight) {
            lastHeight = contentHeight;
            if (scrollView.delegate != null) {
                scrollView.delegate.onHeightChanged(contentHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int gap = AndroidUtilities.dp(6);
        int rowHeight = AndroidUtilities.dp(32);
        int x = gap;
        int y = gap;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // A removing chip sits where the next chip goes and leaves x unchanged, so the chips
            // after it take their final places at once.
            if (!removingSpans.contains(child) && x + w > width - gap && x > gap) {
                x = gap;
                y += rowHeight + gap;
            }
            child.layout(x, y, x + w, y + rowHeight);
            if (!removingSpans.contains(child)) {
                x += w + gap;
            }
        }
        // Started once per change, after the new positions are set; SpanAnimationListener clears
        // the flag for an added chip when the animation ends.
        if (currentAnimation != null && !animationStarted) {
            animationStarted = true;
            currentAnimation.playTogether(animators);
            currentAnimation.start();
        }
    }
}
