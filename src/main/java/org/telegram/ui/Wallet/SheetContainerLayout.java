/*
 * A FrameLayout that measures, places and draws the parts of a sheet held in a shared SheetState:
 * title, content, bottom view, overlay and scrim. onMeasure caps the content at 420dp wide and
 * narrows it when it would be too tall. onLayout centers the views horizontally within the insets,
 * puts the bottom view above the bottom inset, the title below the status bar and the content
 * between them, then calls onLayoutFinished. drawChild adds a shadow band at sheetTop when the
 * content reaches that line.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import h2.PlaceholderFormat;
import i0.b_2;
import kh.WindowInsetsHelper;

public final class SheetContainerLayout extends FrameLayout {
    public final SheetState sheet;

    public SheetContainerLayout(SheetState sheetState, Context context) {
        super(context);
        this.sheet = sheetState;
    }

    @Override
    public boolean drawChild(Canvas canvas, View view, long drawingTime) {
        SheetState sheetState = sheet;
        // Only the content view gets the extra drawing, and only while sheetTop is positive.
        if (view != sheetState.contentView || sheetState.sheetTop <= 0.0f) {
            return super.drawChild(canvas, view, drawingTime);
        }
        sheetState.shadowBounds.set(0.0f, 0.0f, (float) sheetState.contentView.getWidth(), (float) sheetState.contentView.getHeight());
        // The content's local rect goes through its transform matrix and is then shifted by its
        // layout position, giving its drawn bounds in this view's coordinates, widened by 4dp per
        // side.
        sheetState.contentView.getMatrix().mapRect(sheetState.shadowBounds);
        sheetState.shadowBounds.offset((float) sheetState.contentView.getLeft(), (float) sheetState.contentView.getTop());
        sheetState.shadowBounds.inset((float) (-AndroidUtilities.dp(4.0f)), (float) (-AndroidUtilities.dp(4.0f)));
        float shadowHeight = (float) AndroidUtilities.dp(28.0f);
        // The shadow is drawn only when the content's top is above sheetTop + 28dp; intersect also
        // clips the bounds to this view.
        if (sheetState.shadowBounds.top < sheetState.sheetTop + shadowHeight && sheetState.shadowBounds.intersect(0.0f, 0.0f, (float) getWidth(), (float) getHeight())) {
            // A separate layer confines the child, the rect and the shadow to the clipped bounds
            // until restoreToCount composites them.
            int saveLayer = canvas.saveLayer(sheetState.shadowBounds, null);
            boolean drawChild = super.drawChild(canvas, view, drawingTime);
            // Covers the part of the content above sheetTop; it is skipped when its height is
            // zero, e.g. when the bounds start at or below sheetTop.
            sheetState.tempRect.set(sheetState.shadowBounds.left, sheetState.shadowBounds.top, sheetState.shadowBounds.right, Math.min(sheetState.shadowBounds.bottom, sheetState.sheetTop));
            if (sheetState.tempRect.height() > 0.0f) {
                canvas.drawRect(sheetState.tempRect, sheetState.shadowDrawer.createPaint(1.0f, 1));
            }
            // The 28dp shadow band starts exactly at sheetTop.
            sheetState.tempRect.set(sheetState.shadowBounds.left, sheetState.sheetTop, sheetState.shadowBounds.right, sheetState.sheetTop + shadowHeight);
            sheetState.shadowDrawer.draw(canvas, sheetState.tempRect, 1, 1.0f);
            canvas.restoreToCount(saveLayer);
            return drawChild;
        }
        return super.drawChild(canvas, view, drawingTime);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final SheetState sheetState = sheet;
        View textView = sheetState.titleView;
        View linearLayout = sheetState.bottomView;
        View view = sheetState.contentView;
        getLocationOnScreen(sheetState.locationOnScreen);
        int insetLeft = sheetState.insets.a;
        int width = getWidth();
        b_2 insets = sheetState.insets;
        int centerX = PlaceholderFormat.centerX(width - insets.a, insets.c, 2, insetLeft);
        // Top of the bottom view. At density 2 with height 2000, bottom inset 48 and a visible
        // 120px bottom view: 2000 - 48 - 32 - 120 = 1800. When it is hidden, the value still
        // bounds the content's lowest position.
        int height = getHeight() - sheetState.insets.d - AndroidUtilities.dp(16.0f) - (sheetState.isBottomVisible() ? linearLayout.getMeasuredHeight() : 0);
        // The +1 on the right half keeps odd widths whole: width 101 spans centerX-50 to
        // centerX+51.
        linearLayout.layout(centerX - (linearLayout.getMeasuredWidth() / 2), height, centerX + ((linearLayout.getMeasuredWidth() + 1) / 2), linearLayout.getMeasuredHeight() + height);
        // The title sits 36dp below the larger of the top inset and the status bar.
        int max = Math.max(sheetState.insets.b, AndroidUtilities.statusBarHeight) + AndroidUtilities.dp(36.0f);
        textView.layout(centerX - (textView.getMeasuredWidth() / 2), max, centerX + ((textView.getMeasuredWidth() + 1) / 2), textView.getMeasuredHeight() + max);
        sheetState.updateSheetPosition();
        // The content's highest allowed top: 24dp below the top, plus the title height and 12dp
        // when the title is visible (visibility 0 is VISIBLE).
        int max2 = Math.max(sheetState.insets.b, AndroidUtilities.statusBarHeight) + AndroidUtilities.dp(24.0f) + (textView.getVisibility() == 0 ? textView.getMeasuredHeight() + AndroidUtilities.dp(12.0f) : 0);
        // The content is centered vertically if possible, but not lower than 24dp above the bottom
        // view's top and never above max2. With max2 200, height 1800, dp24 48, view height 2000:
        // a 600px content gives min(1152, 700) = 700, and a 1500px content gives min(252, 250) =
        // 250.
        int max3 = Math.max(max2, Math.min(Math.max(max2, height - AndroidUtilities.dp(24.0f) - view.getMeasuredHeight()), (getHeight() - view.getMeasuredHeight()) / 2));
        int measuredWidth = centerX - (view.getMeasuredWidth() / 2);
        view.layout(measuredWidth, max3, view.getMeasuredWidth() + measuredWidth, view.getMeasuredHeight() + max3);
        sheetState.overlayView.layout(0, 0, getWidth(), getHeight());
        sheetState.scrimView.layout(0, 0, getWidth(), getHeight());
        // Re-attached on every layout pass.
        WindowInsetsHelper.attach(sheetState.layoutListener, this);
        sheetState.onLayoutFinished();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(size, size2);
        SheetState sheetState = sheet;
        View view = sheetState.contentView;
        b_2 insets = sheetState.insets;
        // Width between the horizontal insets, at least 1 so later specs never go to zero or
        // below.
        int max = Math.max(1, (size - insets.a) - insets.c);
        View linearLayout = sheetState.bottomView;
        // The bottom view is measured at most 24dp narrower than that width (AT_MOST) and at
        // exactly 60dp height (EXACTLY).
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1, max - AndroidUtilities.dp(24.0f)), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(60.0f), 1073741824));
        View textView = sheetState.titleView;
        // The title is measured at most 48dp narrower than the available width, with an
        // unspecified height.
        textView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1, max - AndroidUtilities.dp(48.0f)), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
        // The content width is the smaller of 420dp and the available width minus 24dp.
        int min = Math.min(AndroidUtilities.dp(420.0f), Math.max(1, max - AndroidUtilities.dp(24.0f)));
        // Vertical room for the content: full height minus the top band and the bottom inset,
        // minus 120dp with a bottom view or 48dp without, minus the title and 12dp when the title
        // is visible.
        int max2 = Math.max(1, ((size2 - Math.max(sheetState.insets.b, AndroidUtilities.statusBarHeight)) - sheetState.insets.d) - (AndroidUtilities.dp(sheetState.isBottomVisible() ? 120.0f : 48.0f) + (textView.getVisibility() == 0 ? textView.getMeasuredHeight() + AndroidUtilities.dp(12.0f) : 0)));
        view.measure(View.MeasureSpec.makeMeasureSpec(min, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        if (view.getMeasuredHeight() > max2) {
            int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
            int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
            // Narrows the inner width by the ratio of allowed to measured inner height to fit a
            // too-tall content: no padding, width 840, room 1000, height 1500 gives 840 * 1000 /
            // 1500 = 560.
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1, paddingLeft + Math.round((float) (Math.max(0, max2 - paddingTop) * (min - paddingLeft)) / ((float) Math.max(1, view.getMeasuredHeight() - paddingTop)))), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
        // The overlay and scrim are measured to exactly fill this view.
        sheetState.overlayView.measure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(size2, 1073741824));
        sheetState.scrimView.measure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(size2, 1073741824));
    }
}
