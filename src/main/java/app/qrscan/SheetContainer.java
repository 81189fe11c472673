/*
 * Sheet view that shares drawing limits with the fragment and blocks touches during a hold or
 * drag.
 */
package app.qrscan;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public final class SheetContainer extends StickerPanelView {
	public final ShareLinkFragment owner;

	public SheetContainer(ShareLinkFragment owner, Context context, int direction, ControllerHolder holder) {
		super(context, direction, holder);
		this.owner = owner;
	}

	@Override
	public final void dispatchDraw(Canvas canvas) {
		float bodyHeight = (float) getHeight();
		// The fragment's startX is converted into this view's y space; the limit never exceeds the
		// view's height.
		float clipH = owner.startX - ((float) getTop() + getTranslationY());
		float computedLimit = Math.min(bodyHeight, clipH);

		ReactionsView tabs = owner.tabsOverlay;
		if (tabs != null) {
			tabs.anchorY = computedLimit;
		}
		owner.lastScale = computedLimit;
		if (tabs != null) {
			// listBottom is sheetOffset expressed relative to the overlay's left edge.
			tabs.listBottom = (float) owner.sheetOffset - (float) tabs.getLeft();
		}

		super.dispatchDraw(canvas);
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		final ShareLinkFragment fragment = owner;
		final ChatLayout sv = fragment.shareView;
		// While either progress value is above 0.5, every event is consumed and children receive
		// nothing. ACTION_UP clears holdProgress, which ends the block unless dragProgress stays
		// high.
		if (sv != null && (sv.holdProgress > 0.5f || sv.dragProgress > 0.5f)) {
			if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
				sv.holdProgress = 0;
				sv.invalidate();
			}
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
