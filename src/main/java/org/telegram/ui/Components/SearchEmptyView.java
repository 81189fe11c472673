package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a search list shows while it has no rows: a progress wheel while a search runs, else a
 * title. It shows only while {@link #listView} is empty.
 */
public class SearchEmptyView extends EmptyTextView {
    /** The list this view stands in for. */
    public RecyclerView listView;

    public SearchEmptyView(Context context) {
        super(context);
    }

    /** The title; null shows none. */
    public void setTitle(CharSequence title) {
        setText(title);
    }

    /** Shows the progress wheel instead of the title, or the other way round; {@code animated} fades in the one shown. */
    public void showProgress(boolean show, boolean animated) {
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
        if (animated) {
            View shown = show ? progressView : textView;
            shown.setAlpha(0f);
            shown.animate().alpha(1f).setDuration(150L).start();
        }
    }

    /** Shows this view while the list has no rows and hides it otherwise; {@code animated} fades it in. */
    public void update(boolean animated) {
        RecyclerView.Adapter adapter = listView != null ? listView.getAdapter() : null;
        boolean show = adapter == null || adapter.getItemCount() == 0;
        if (show == (getVisibility() == VISIBLE)) {
            return;
        }
        setVisibility(show ? VISIBLE : GONE);
        if (animated && show) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(150L).start();
        }
    }
}
