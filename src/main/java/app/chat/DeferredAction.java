/*
 * Runnable that performs one of three deferred operations on an AudioAdapter for a PageBlockNode,
 * chosen by mode.
 */
package app.chat;

import android.view.View;

public final class DeferredAction implements Runnable {

	public final AudioAdapter target;
	public final PageBlockNode item;
	public final int mode;

	public DeferredAction(AudioAdapter target, PageBlockNode item, int mode) {
		this.mode = mode;
		this.target = target;
		this.item = item;
	}

	@Override
	public final void run() {
		// Mode 0 focuses a text block and puts the cursor at the start, mode 3 reveals the block,
		// and any other mode refreshes it. Arrow cases match by value, so the default placed
		// before case 3 does not catch 3.
		switch (mode) {
			case 0 -> {
				View view = target.findBlockView(item);
				// Focusing is skipped when the block has no view or its view is not a
				// TextBlockView.
				if (view instanceof TextBlockView) {
					TextBlockView textBlockView = (TextBlockView) view;
					textBlockView.focusEditText();
					textBlockView.getEditText().setSelection(0);
				}
			}
			default -> target.refreshBlock(item);
			case 3 -> target.revealBlock(item);
		}
	}
}
