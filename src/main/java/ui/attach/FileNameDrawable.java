/*
 * Draws a two-line file row: a RadialProgress2 in a square at the left and, shifted right by
 * textOffset, a title and a subtitle. The StaticLayouts are cached against lastWidth and rebuilt
 * in draw only when the bounds width changes or a layout is missing; onBoundsChange and
 * buildPreview clear them to force a rebuild. progress is public and the constructor leaves it
 * unset, so it must be assigned before draw or setAlpha runs.
 */
package ui.attach;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadialProgress2;

public final class FileNameDrawable extends Drawable {
	public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	public final TextPaint subtitlePaint;
	
	public CharSequence title = "";
	public CharSequence subtitle = "";
	
	public RadialProgress2 progress;
	/**
	 * -1 never matches a positive width, so the first draw with non-empty bounds always builds the
	 * layouts.
	 */
	public int lastWidth = -1;
	public StaticLayout titleLayout, subtitleLayout;
	public final int textOffset = AndroidUtilities.L(64);
	public final int topPadding = AndroidUtilities.L(10.66f);
	public final int rightPadding = AndroidUtilities.L(12);
	public final int lineSpacing = AndroidUtilities.L(4);
	
	public boolean outgoing;
	
	public FileNameDrawable() {
		titlePaint.setTextSize(AndroidUtilities.L(15));
		titlePaint.setTypeface(AndroidUtilities.o());
		
		subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		subtitlePaint.setTextSize(AndroidUtilities.L(13));
	}
	
	@Override public final void draw(Canvas canvas) {
		if (outgoing) {
			// setColor also replaces alpha, so the alpha set by setAlpha is saved and restored
			// while the theme colors are re-read on every frame.
			int alpha = titlePaint.getAlpha();
			int subtitleAlpha = subtitlePaint.getAlpha();
			
			titlePaint.setColor(Theme.x0(null, Theme.G6, false));
			titlePaint.setAlpha(alpha);
			
			subtitlePaint.setColor(Theme.x0(null, Theme.y6, false));
			subtitlePaint.setAlpha(subtitleAlpha);
		}
		
		int outerWidth = getBounds().width();
		if (outerWidth > 0 && (outerWidth != lastWidth || titleLayout == null || subtitleLayout == null)) {
			lastWidth = outerWidth;
			
			// This is the text width left after the left offset and the right padding; for
			// example, outerWidth 400 with textOffset 128 and rightPadding 24 gives 248. At 0 or
			// below, neither the text nor the progress is drawn.
			int width = outerWidth - textOffset - rightPadding;
			if (width <= 0) {
				titleLayout = null;
				subtitleLayout = null;
			} else {
				// The title is cut in the middle, which keeps both its start and its end; the
				// subtitle is cut at the end.
				CharSequence titleText = TextUtils.ellipsize(title, titlePaint, (float) width, TextUtils.TruncateAt.MIDDLE);
				CharSequence subtitleText = TextUtils.ellipsize(subtitle, subtitlePaint, (float )width, TextUtils.TruncateAt.END);
				titleLayout = new StaticLayout(titleText, titlePaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
				subtitleLayout = new StaticLayout(subtitleText, subtitlePaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
			}
		}
		
		if (titleLayout != null && subtitleLayout != null) {
			Rect bounds = getBounds();
			float x = bounds.left + textOffset;
			float titleY = bounds.top + topPadding;
			float subtitleY = titleY + titleLayout.getHeight() + lineSpacing;
			
			// The progress fills an L(42) square placed L(10) from the left edge and L(9) from the
			// top edge of the bounds.
			progress.r(
				bounds.left + AndroidUtilities.L(10), bounds.top + AndroidUtilities.L(9),
				bounds.left + AndroidUtilities.L(10) + AndroidUtilities.L(42), bounds.top + AndroidUtilities.L(9) + AndroidUtilities.L(42)
			);
			
			canvas.save();
			canvas.translate(x, titleY);
			
			titleLayout.draw(canvas);
			canvas.restore();
			
			canvas.save();
			canvas.translate(x, subtitleY);
			subtitleLayout.draw(canvas);
			canvas.restore();
			
			progress.draw(canvas);
		}
	}
	
	@Override public final int getIntrinsicHeight() {
		Paint.FontMetricsInt titlePaintMetrics = titlePaint.getFontMetricsInt();
		// The height adds topPadding, the title line height, lineSpacing, the subtitle line
		// height, and topPadding again as bottom padding.
		int height = topPadding + (titlePaintMetrics.descent - titlePaintMetrics.ascent) + lineSpacing;
		
		Paint.FontMetricsInt subtitlePaintMetrics = subtitlePaint.getFontMetricsInt();
		height += (subtitlePaintMetrics.descent - subtitlePaintMetrics.ascent) + topPadding;
		
		return height;
	}
	
	@Override public final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		lastWidth = -1;
		titleLayout = subtitleLayout = null;
	}
	
	@Override public final void setAlpha(int alpha) {
		// progress.E receives alpha scaled to 0..1, so 128 gives about 0.502, while the paints
		// take the 0..255 value directly.
		progress.E = alpha / 255f;
		
		titlePaint.setAlpha(alpha);
		subtitlePaint.setAlpha(alpha);
		invalidateSelf();
	}
	
	@Override public final void setColorFilter(ColorFilter colorFilter) {
		titlePaint.setColorFilter(colorFilter);
		subtitlePaint.setColorFilter(colorFilter);
		invalidateSelf();
	}
	
	@Override public final int getOpacity() {
		// -3 is PixelFormat.TRANSLUCENT.
		return -3;
	}
}
