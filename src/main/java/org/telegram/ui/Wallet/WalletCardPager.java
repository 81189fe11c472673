/*
 * Horizontal pager of wallet cards that draws pages inside side padding, turns them into a tilted,
 * shrunken carousel while swiping, and sets its own height between the heights of the two visible
 * pages. Swipe offsets from transformPage also drive a tilt spring and a spin on each page's
 * CardTiltView, using the touch state tracked in dispatchTouchEvent. Attaching or changing page
 * asks the loader for more items when near the end, and while attached, an observer listens for
 * wallet transaction updates.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AnimUtils;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.AutoPlayController;
import org.telegram.ui.Components.ScrollableViewPager;

public final class WalletCardPager extends ScrollableViewPager {
    public final ArrayList items;
    public final TransactionsList loader;
    public final int accountId;
    public final Rect padding;
    public final View[] pageViews;
    public final TransactionNotificationObserver pageAdapter;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL; transformPage feeds swipe velocity into a
     * card's tilt only while this is true.
     */
    public boolean touchActive;

    public WalletCardPager(Context context, ThemeDelegate theme, ArrayList items, TransactionsList loader, int accountId, Rect padding, View[] pageViews) {
        super(context, theme);
        this.items = items;
        this.loader = loader;
        this.accountId = accountId;
        this.padding = padding;
        this.pageViews = pageViews;

        pageAdapter = new TransactionNotificationObserver(items, loader);
    }

    /**
     * Requests more items when the current page is within the last two and no load is running;
     * with 10 items, that starts at page 8.
     */
    public void maybeLoadMore() {
        if (this.currentPage >= this.items.size() - 2 && !this.loader.loading) {
            this.loader.loadMore();
        }
    }

    @Override
    public void onPageTransition(View prev, View next, int currentPage, int screenType) {
        requestLayout();
        // The outgoing page is cast to FrameLayout, and a Runnable stored as its first child's tag
        // is run when the page leaves.
        View page = ((FrameLayout) prev).getChildAt(0);
        if (page != null && page.getTag() instanceof Runnable) {
            ((Runnable) page.getTag()).run();
        }

        this.maybeLoadMore();

        AutoPlayController ctrl = AutoPlayController.instance;
        if (ctrl != null) ctrl.update(0L, false);
    }

    @Override
    public void onDragStateChanged(boolean isDragging) {
        requestLayout();
        View v = this.pageViews[0];
        if (v != null) v.invalidate();
    }

    @Override
    public float getAvailableTranslationX() {
        // Width left between the side paddings, never below 1, so onMeasure can divide by it.
        return Math.max(1, getMeasuredWidth() - padding.left - padding.right);
    }

    @Override
    public void transformPage(View page, float x) {
        page.setTranslationX(x);

        // Without a measured width the offset can't be normalized, so only the raw translation is
        // applied.
        if (getMeasuredWidth() <= 0) return;

        float raw = x / getMeasuredWidth();
        // Offset in page widths, limited to -1..1. For example, width 1000 and x 500 give v 0.5,
        // which pulls the page in by padding.left, scales it to 0.875 and turns it 5 degrees about
        // its left edge.
        float v = Utilities.clamp(raw, 1f, -1f);

        page.setTranslationX(x - 2f * v * padding.left);
        page.setPivotX(v > 0f ? 0f : page.getMeasuredWidth());
        page.setCameraDistance((float) page.getMeasuredHeight() * 3.4f);
        page.setScaleX(1f - Math.abs(0.25f * v));
        page.setRotationY(10f * v);

        // feeds the swipe velocity into the card's tilt spring and spin
        CardTiltView card = page.findViewWithTag(CardTiltView.class);
        if (card != null) {
            boolean touch = this.touchActive;
            long now = System.nanoTime();

            // The first call only records the offset and time, since there is no earlier sample to
            // compare with.
            if (!card.started) {
                card.started = true;
                card.lastOffset = v;
                card.lastTimeNanos = now;
            } else {
                float delta = v - card.lastOffset;
                card.lastOffset = v;
                // Without a finger down, movement driven by the pager resets velocity and time and
                // leaves the spring alone.
                if (!touch) {
                    card.velocity = 0f;
                    card.lastTimeNanos = now;
                } else if (delta != 0f) {
                    float dt = (float) (now - card.lastTimeNanos) / 1e9f;
                    // The frame time is bounded to 1/120–1/30 s. For example, a delta of 0.02 over
                    // 16 ms gives a velocity of 1.25 per second.
                    float clamped = Math.max(1f / 120f, Math.min(1f / 30f, dt));
                    card.lastTimeNanos = now;
                    float vel = delta / clamped;
                    // The change in velocity, reversed and scaled by dp(140), is what pushes the
                    // spring.
                    float dv = -(vel - card.velocity) * (float) AndroidUtilities.dp(140);
                    card.velocity = vel;
                    if (card.springAnimation == null) {
                        card.springAnimation = new r1.g_2(card, r1.g_2.o);
                        r1.h force = new r1.h(0f);
                        force.a(0.32f);
                        force.b(300f);
                        card.springAnimation.m = force;
                        card.springAnimation.b(new CardTiltCallback(card, 1));
                    }
                    // The spring value is updated from dv and held within ±dp(1600) before it is
                    // handed to the spring.
                    float min = -(float) AndroidUtilities.dp(1600);
                    float max = (float) AndroidUtilities.dp(1600);
                    card.springValue = AnimUtils.clamp(card.springValue, dv, max, min);
                    card.springAnimation.a = card.springValue;
                    card.springAnimation.c(0f);
                }

                if (delta != 0f) {
                    // Each unit of offset spins the card 300 degrees against the swipe, capped at
                    // ±720; a delta of 0.1 turns it -30 degrees.
                    float rot = card.rotationDeg - delta * 300f;
                    card.rotationDeg = Math.max(-720f, Math.min(720f, rot));
                    // A frame callback is posted only when none is running and the card is
                    // enabled; a frameStartNanos of 0 marks a fresh start.
                    if (!card.animating && card.enabled) {
                        card.animating = true;
                        card.frameStartNanos = 0L;
                        Choreographer.getInstance().postFrameCallback(card.frameCallback);
                    }
                }
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Clips horizontally to the padded area but extends a full height above and below, so
        // tilted or scaled pages are cut only at the sides.
        canvas.clipRect(padding.left, -getHeight(), getWidth() - padding.right, getHeight() * 2);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchActive = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchActive = false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added here and removed in onDetachedFromWindow, so the observer is registered only while
        // the pager is attached.
        NotificationCenter.getInstance(this.accountId).addObserver(
                this.pageAdapter,
                NotificationCenter.walletTransactionsUpdated
        );

        this.maybeLoadMore();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.getInstance(this.accountId).removeObserver(
                this.pageAdapter,
                NotificationCenter.walletTransactionsUpdated
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the pages: each page is measured at the pager's width with an
        // unconstrained height (mode 0 is UNSPECIFIED).
        View first = this.getViewPages()[0];
        View second;
        int chooseFrom;
        int hspec;

        if (first != null) {
            first.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, 0)
            );

            chooseFrom = first.getMeasuredHeight();
            second = this.getViewPages()[1];
            if (second != null && second.getVisibility() == View.VISIBLE) {
                // Once the pager has a width, the second page's height is blended in by how far
                // the first page has moved; heights of 400 and 600, halfway through, give 500.
                if (this.getMeasuredWidth() > 0) {
                    second.measure(
                            widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(0, 0)
                    );

                    float linearPosition = Utilities.clamp(
                            Math.abs(first.getTranslationX()) / this.getAvailableTranslationX(), 1f, 0f
                    );

                    chooseFrom = AndroidUtilities.lerp(
                            linearPosition, first.getMeasuredHeight(), second.getMeasuredHeight()
                    );
                }
            }
            hspec = MeasureSpec.makeMeasureSpec(chooseFrom, MeasureSpec.EXACTLY);
        } else {
            // With no first page, the parent's height spec is passed through unchanged.
            chooseFrom = heightMeasureSpec;
            hspec = chooseFrom;
        }

        super.onMeasure(widthMeasureSpec, hspec);
    }
}
