/*
 * The variant, fixed at construction, selects the behaviour. Variant 0 replaces the width measure
 * spec with an exact width computed from a.n. Variant 1 sends both invalidate overloads through
 * InvalidateBatcher, queuing the view in pendingViews while batching is set. Any other variant
 * behaves like the superclass.
 */
package app.chatjoin;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.u8_2;

import render.InvalidateBatcher;

/** Avatar stack; variant 0 sizes itself to its avatar count, variant 1 defers invalidation while batching. */
public final class AvatarStackView extends u8_2
{
    public final int variant;

    public AvatarStackView(int variant, android.content.Context context, boolean usesI)
    {
        super(context, usesI);
        this.variant = variant;
    }

    @Override
    public final void invalidate()
    {
        // While batching is on, no redraw is requested here; the view is only added to
        // pendingViews, and a redraw depends on whatever drains that collection.
        if (variant == 1) {
            if (InvalidateBatcher.batching) {
                InvalidateBatcher.pendingViews.add(this);
            } else {
                super.invalidate();
            }
            return;
        }

        super.invalidate();
    }

    // Variant 0: the width follows the avatar count.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (variant == 0) {
            int count = a.n;
            // A count of 0 forces an exact width of 0, so the stack takes no horizontal space. Any
            // other count takes its width from h2.h.f(count, 1, 20, 24) converted by
            // AndroidUtilities.L. The parent's height spec is passed through unchanged.
            int width = count == 0 ? 0
                    : AndroidUtilities.L(h2.h.f(count, 1, 20, 24));
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    heightMeasureSpec);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void invalidate(int left, int top, int right, int bottom)
    {
        // Same batching rule as the no-argument overload; when the view is queued, the dirty
        // rectangle is dropped and only the view is recorded.
        if (variant == 1) {
            if (InvalidateBatcher.batching) {
                InvalidateBatcher.pendingViews.add(this);
            } else {
                super.invalidate(left, top, right, bottom);
            }
            return;
        }

        super.invalidate(left, top, right, bottom);
    }
}
