/*
 * Builds a scrolling sheet with a title from a string resource and one text row per entry that the
 * subclass supplies. Tapping a row closes the sheet, runs onClose if it is set, and then passes
 * that row's text to onOpen.
 */
package org.telegram.ui.web;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ArticleAction;
import org.telegram.ui.ArticleCallback;

/**
 * A browser sheet that lists addresses or queries under a title; a tap closes the sheet, runs
 * {@link #onClose} (if any) and hands the entry to {@link #onOpen}.
 */
public abstract class LinkListSheet extends BaseFragment {
    /**
     * onClose may be null and is skipped when it is, but onOpen is called without a check, so a
     * row tap needs it set.
     */
    public final ArticleAction onClose;
    public final ArticleCallback onOpen;

    protected LinkListSheet(ArticleAction onClose, ArticleCallback onOpen) {
        this.onClose = onClose;
        this.onOpen = onOpen;
    }

    /** The sheet's title (a string resource). */
    protected abstract int getTitle();

    /** The entries listed, in order. */
    protected abstract ArrayList<String> getEntries(Context context);

    @Override
    public View createView(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(getTitle());
        title.setTextSize(20);
        title.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        list.addView(title);
        // The entries are read once each time the view is built, and an empty list leaves only the
        // title.
        for (String entry : getEntries(context)) {
            TextView row = new TextView(context);
            row.setText(entry);
            row.setTextSize(16);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            row.setOnClickListener(v -> {
                // The fragment is finished before either callback runs, so both run while the
                // sheet is already closing.
                finishFragment();
                if (onClose != null) {
                    onClose.run();
                }
                onOpen.onResult(entry);
            });
            list.addView(row);
        }
        // The whole column, title included, goes inside the scroll view so that a long list of
        // entries can scroll.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        fragmentView = scroll;
        return scroll;
    }
}
