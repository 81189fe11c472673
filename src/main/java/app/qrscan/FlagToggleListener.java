/*
 * Animation listener that raises and clears a flag on the container. Mode 0 only clears
 * SheetContainer.attached at the end. Mode 1 toggles ScrollablePanel.animating. Mode 2 sets y1 on
 * a w11 at start. At end, every mode other than 0 and 1 casts to w11 and clears y1.
 */
package app.qrscan;

import android.view.ViewGroup;

import animation.AnimationCallback;

import app.panels.ScrollablePanel;

import org.telegram.ui.w11;

/**
 * Unified animation listener for simple boolean flag toggling.
 */
public final class FlagToggleListener extends AnimationCallback {
	public final ViewGroup container;
	public final int mode;

	public FlagToggleListener(ViewGroup container, int mode) {
		this.mode = mode;
		this.container = container;
	}

	@Override
	public void onAnimationStart() {
		switch (mode) {
			case 1:
				((ScrollablePanel) container).animating = true;
				break;
			case 2:
				((w11) container).y1 = true;
				break;
		}
	}

	@Override
	public final void onAnimationEnd() {
		switch (mode) {
			case 0:
				((SheetContainer) container).attached = false;
				break;
			case 1:
				((ScrollablePanel) container).animating = false;
				break;
			default:
				((w11) container).y1 = false;
				break;
		}
	}
}
