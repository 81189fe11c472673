/*
 * Draws a fixed placeholder block with a localized title, description and button, sized once at
 * construction from the cell's available width. The drawable's redraw requests go through the
 * Drawable.Callback methods to the attached view, and touches are passed to its touch handler only
 * while a view is attached. Two helpers give the block's width and horizontal offset during a
 * layout transition, interpolated by the draw state's progress.
 */
package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import org.telegram.ui.Cells.DrawState;
import org.telegram.ui.Components.TextButtonDrawable;

public final class ImageBlockCell extends BaseMessageCell implements Drawable.Callback {

   public final TextButtonDrawable spinner;
   public final int contentWidth;
   public final int contentHeight;
   public Bitmap cachedBitmap;
   public io.sentry.util.g_2 holder;
   public final int imageWidth;
   public final int imageHeight;

   /**
    * The callback must be set before drawing so the drawable's invalidations reach the view; the
    * height is measured once here.
    */
   public ImageBlockCell(RichMessageLayout layoutManager, Rect checked, int selected, int width, int height) {
      super(layoutManager, checked, selected);
      imageWidth = width;
      imageHeight = height;
      spinner = new TextButtonDrawable();
      spinner.setCallback(this);
      spinner.title = LocaleController.getString(2131743634, null);
      spinner.description = LocaleController.getString(2131743635, null);
      spinner.buttonText = LocaleController.getString(2131743629, null);
      spinner.actionListener = new IndexedLayoutCallback(layoutManager, 7);
      // Width is captured at construction, so later width changes do not alter the block's
      // measured size.
      contentWidth = availableWidth;
      contentHeight = spinner.measureHeight(contentWidth);
   }

   //region CELL interface

   @Override
   public final int getHeight() {
      return padding.top + contentHeight + padding.bottom;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return attachedView != null && spinner.touchHandler.onTouch(attachedView, event);
   }
   //endregion

   //region ANIMATION helpers

   public final float getAnimatedWidth(DrawState state) {
      // Outside a transition or without a state this is blockWidth; during one it is interpolated
      // between fromBlockWidth and blockWidth, with progress clamped to 0..1.
      float value = blockWidth;
      if (state != null && (pageLayout.transitioning || pageLayout.transitionPending)) {
         int targetWidth = fromBlockWidth;
         float progress = Math.max(0, Math.min(1, state.progress));
         value = AndroidUtilities.lerpInt(progress, targetWidth, blockWidth);
      }
      return value;
   }

   public final float getAnimatedOffset(DrawState state) {
      // Same rule for the offset: fromBlockX 0, blockX 100 and progress 1.3 clamp to 1 and give
      // 100.
      float value = blockX;
      if (state != null && (pageLayout.transitioning || pageLayout.transitionPending)) {
         float progress = Math.max(0, Math.min(1, state.progress));
         value = AndroidUtilities.lerp(fromBlockX, blockX, progress);
      }
      return value;
   }
   //endregion

   @Override
   public final void invalidateDrawable(Drawable drawable) {
      if (attachedView != null) {
         attachedView.invalidate();
      }
   }

   /**
    * Scheduled frames are ignored, so the drawable only repaints through invalidateDrawable.
    */
   @Override
   public final void scheduleDrawable(Drawable who, Runnable what, long when) {
   }

   @Override
   public final void unscheduleDrawable(Drawable who, Runnable what) {
   }

   @Override
   public final void draw(Canvas canvas) {
      // Bounds are reset every draw from the padding and the size measured at construction.
      spinner.setBounds(padding.left, padding.top, padding.left + contentWidth, padding.top + contentHeight);
      spinner.draw(canvas);
   }
}
