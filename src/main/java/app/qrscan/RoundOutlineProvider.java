/*
 * Supplies the view's outline as a rounded rect whose shape depends on mode.
 */
package app.qrscan;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded outline: mode 0 follows the fragment's animated bounds relative to the
 * translated view, other modes give a pill inset by the fragment's margins.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
	public final ShareLinkFragment host;
	public final int mode;
	public RoundOutlineProvider(ShareLinkFragment host, int mode) {
		this.mode = mode;
		this.host = host;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		switch (mode) {
			case 0: {
				final float originX = (float) view.getLeft() + view.getTranslationX();
				final float originY = (float) view.getTop() + view.getTranslationY();
				final ShareLinkFragment fragment = host;
				// Fragment-space edges are moved into view-local space by subtracting the view's
				// translated origin. Example: with left 20, translationX 5 and dragOffset 40, the
				// outline's left edge is 15.
				final int left = Math.round(fragment.dragOffset - originX);
				final int top = Math.round(fragment.revealAmount - originY);
				final int right = Math.round(fragment.sheetOffset - originX);
				final int bottom = Math.round(fragment.startX - originY);
				outline.setRoundRect(left, top, right, bottom, fragment.startY);
				break;
			}
			default: {
				final ShareLinkFragment fragment = host;
				final int left = fragment.insetStart;
				final int top = fragment.insetEnd;
				// insetStart is taken off both the left and right sides.
				final int right = view.getWidth() - fragment.insetStart;
				final int bottom = view.getHeight() - fragment.insetBottom;
				// The radius is half the inset height, which yields pill ends. Example: with
				// height 100 and insets of 10 top and bottom, the radius is 40.
				final float radius = (float) (view.getHeight() - fragment.insetEnd - fragment.insetBottom) / 2f;
				outline.setRoundRect(left, top, right, bottom, radius);
				break;
			}
		}
	}
}
