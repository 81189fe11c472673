package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import layout.LayoutHelper;

/** A page that searches a hashtag; {@link #searchView} shows the hashtag searched. */
public class HashtagSearchCell extends FrameLayout {
    /** The line that names the hashtag searched. */
    public static class SearchView extends TextView {
        public SearchView(Context context) {
            super(context);
        }

        public void setHashtag(String hashtag) {
            setText(hashtag);
        }
    }

    public final SearchView searchView;

    public HashtagSearchCell(Context context) {
        super(context);
        searchView = new SearchView(context);
        addView(searchView, LayoutHelper.createFrame(-1, -2.0F));
    }
}
