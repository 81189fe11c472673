/*
 * Scrollable row of section tabs. setSections fills the inner row with one StickerItemView per
 * StickerSection and clears the selection, and selectTab records selectedIndex and scrolls the
 * chosen cell into view. draw paints in three layers: when overlayHolder is set, a rounded pill
 * clipped to the strip and filled from the ShareLinkFragment's shareView; then the tabs through
 * super.draw; then, when indicator is set, a glow pill from the indicator's fragment.
 * StickerPanelView calls setSections and then selectTab(..., false) on each rebuild, which works
 * because setSections puts selectedIndex back to -1.
 */
package app.qrscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.callbacks.TaggedCallback;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.m61;

/**
 * Horizontal strip of section tabs above the sticker grid. Before the
 * tabs it can draw a clipped background pill, after them an indicator
 * pill.
 */
public final class ActionHandler extends HorizontalScrollView {

    public final SheetContainer host;
    public final m61 tabRow;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    
    /**
     * -1 means no tab is selected; since selectTab ignores the current index, resetting to -1 lets
     * the next call select any index, even 0.
     */
    public int selectedIndex = -1;
    public float scrollFraction = Float.NaN;

    /**
     * Background layer: holds the ShareLinkFragment (target) and this
     * strip (extra) used to draw the clipped background pill.
     */
    public TaggedCallback overlayHolder;
    
    public SectionIndicator indicator;
    
    public ActionHandler(SheetContainer host, Context context) {
        super(context);
        this.host = host;
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setFillViewport(true);
        setWillNotDraw(false);
    
        tabRow = new m61(2, context, this);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabRow.setGravity(Gravity.CENTER_VERTICAL);
        tabRow.setPadding(AndroidUtilities.L(3), 0, AndroidUtilities.L(3), 0);
        // WRAP_CONTENT width lets the row grow wider than the strip, which is what makes it
        // scroll.
        addView(tabRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backgroundPaint.setColor(0x5CFFFFFF);
    }

    /**
     * Selects the tab at {@code index} and scrolls the strip so that the
     * tab, with a margin on both sides, is visible. Ignored for the
     * current or an out-of-range index.
     */
    public final void selectTab(int index, boolean smooth) {
    
        if (selectedIndex == index) return;
        if (index < 0 || index >= tabRow.getChildCount()) return;
        selectedIndex = index;
    
        if (!smooth) {
    
          scrollFraction = Float.NaN;
        }

        View tab = tabRow.getChildAt(index);
        // A margin is added on both sides. For example, if the margin came to 30, a tab at left
        // 200 gives tabStart 170; with scrollX 180 that edge is hidden, so the strip scrolls to
        // 170.
        int tabStart = tab.getLeft() - AndroidUtilities.L(30);
        int tabEnd = tab.getRight() + AndroidUtilities.L(30);
    
        if (tabStart < getScrollX()) {
          if (smooth) smoothScrollTo(tabStart, 0);
          else scrollTo(tabStart, 0);
        } else if (tabEnd > getScrollX() + getWidth()) {
          // Lines up the tab's padded right edge with the viewport's right edge: width 300,
          // scrollX 0 and tabEnd 350 scroll to 50. A tab already fully visible causes no scroll.
          if (smooth) smoothScrollTo(tabEnd - getWidth(), 0);
          else scrollTo(tabEnd - getWidth(), 0);
        }
        tabRow.invalidate();
      }

    
    // Draw-hook dispatcher.
    @Override
    public final void draw(Canvas canvas) {
    
        TaggedCallback shimmer = overlayHolder;
        if (shimmer != null) {
            // Bounds are in content coordinates, so adding getScrollX keeps the pill fixed over
            // the visible part while the tabs scroll beneath it.
            float left = getScrollX();
            float right = getScrollX() + getWidth();
            float bottom = getHeight();
            // overlayHolder.target must be a ShareLinkFragment and extra an ActionHandler, or
            // these casts throw.
            ShareLinkFragment fragment =
                (ShareLinkFragment) shimmer.target;
            View slidingTab =
                (ActionHandler) shimmer.extra;

            RectF tmpRect = fragment.clipBounds;
            int[] tmpLoc = fragment.windowOffset;
            int[] tmpTabLoc = fragment.anchorLocation;
            Path shimmerPath = fragment.clipPath;
            RectF shimmerBounds = fragment.cardBounds;
        
            if (fragment.contentGrid != null && fragment.shareView != null) {
                float pad = fragment.insetStart;
                // insetStart trims both sides, insetEnd the top and insetBottom the bottom.
                shimmerBounds.set(left + pad, 0 + fragment.insetEnd, right - pad, bottom - fragment.insetBottom);
            
                canvas.save();
                shimmerPath.rewind();
                shimmerPath.addRoundRect(shimmerBounds, shimmerBounds.height() / 2.0f, shimmerBounds.height() / 2.0f, Path.Direction.CW);
                canvas.clipPath(shimmerPath);

                slidingTab.getLocationOnScreen(tmpTabLoc);
                fragment.shareView.getLocationOnScreen(tmpLoc);
                // Clamped to 0.01 so a strip scaled to zero never divides by zero below.
                float dcx = Math.max(0.01f, slidingTab.getScaleX());
                canvas.translate(left, 0);
                // Draw unscaled: the canvas is scaled down by the strip's
                // scale and the rect scaled up by the same factor.
                float invD = 1 / dcx;
                canvas.scale(invD, invD);
                // With scale 0.5, a bounds 200 wide becomes a rect 100 wide, which the 2x canvas
                // draws back at 200, so the fill matches shimmerBounds.
                tmpRect.set(
                        (shimmerBounds.left - left) * dcx,
                        (shimmerBounds.top - 0) * dcx,
                        (shimmerBounds.right - left) * dcx,
                        (shimmerBounds.bottom - 0) * dcx);
                ChatLayout shareView = fragment.shareView;
                Paint paint = shareView.backgroundPaint;
                paint.setColor(shareView.getBackgroundColor());
                canvas.drawRect(tmpRect, paint);
                // Restoring drops the clip, translate and scale, so the overlay below is drawn in
                // plain strip coordinates.
                canvas.restore();
            
                if (fragment.overlayPaint == null) fragment.overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint op = fragment.overlayPaint;
                ColorScheme ov = fragment.shareView.colorScheme;
                op.setColor(ov != null ? ov.overlayColor : 0x33FFFFFF);
                canvas.drawRoundRect(shimmerBounds, shimmerBounds.height() / 2.0f, shimmerBounds.height() / 2.0f, fragment.overlayPaint);
            }
        }

        // The tabs are drawn between the two pills: the background sits behind them and the glow
        // over them.
        super.draw(canvas);
        SectionIndicator indicator = this.indicator;
        if (indicator != null) {
        
            float left = getScrollX();
            float right = getScrollX() + getWidth();
            float bottom = getHeight();
            ShareLinkFragment tabDock = indicator.shareFragment;
            RectF dockBounds = tabDock.revealBounds;
            {
                float pad = tabDock.insetStart;
                dockBounds.set(left + pad, 0 + tabDock.insetEnd, right - pad, bottom - tabDock.insetBottom);
            }
            tabDock.motionHelper.drawGlow(dockBounds.height() / 2.0f, 1.0f, 0, canvas, dockBounds);
        }
    }

    /**
     * Rebuilds the tab row. Pack sections show their first sticker as the
     * tab preview.
     */
    public void setSections(ArrayList<StickerSection> sections) {
        tabRow.removeAllViews();
        for (int i = 0; i < sections.size(); i++) {
            StickerSection section = sections.get(i);
            // Only type 2 sections get a preview. rebuildSections adds a pack section only when it
            // holds at least one document, so get(0) finds an item.
            TLRPC.Document preview = section.type == 2 ? (TLRPC.Document) section.items.get(0) : null;
            StickerItemView cell = new StickerItemView(host, getContext(), section.type, preview);
            cell.setOnClickListener(new SectionClickListener(ActionHandler.this, i, 0));
            cell.setContentDescription(section.title);
            tabRow.addView(cell, new LinearLayout.LayoutParams(AndroidUtilities.L(34), AndroidUtilities.L(30)));
        }
        // The old selection refers to the previous cells, so it is cleared and selectTab will
        // accept any index.
        selectedIndex = -1;
        scrollFraction = Float.NaN;
    }
}
