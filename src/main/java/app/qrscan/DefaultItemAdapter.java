/*
 * Smooth scroller that brings the target item's top edge to the list's top when it scrolls
 * vertically.
 */
package app.qrscan;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DefaultItemAdapter extends LinearSmoothScroller {
	public DefaultItemAdapter(Context context) {
		super(context);
	}

	@Override
	protected final int getVerticalSnapPreference() {
		return SNAP_TO_START;
	}
}
