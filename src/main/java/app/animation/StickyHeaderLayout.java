package app.animation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list with a header that follows its first rows and a shadow under the top edge once the
 * header has scrolled away. The shadow is the layout's hint: faded out, it is set GONE.
 */
public class StickyHeaderLayout extends HintLayout {
    public final ViewGroup listView;
    public final View headerView;
    public final View shadowView;
    public boolean shadowVisible;
    /** How far the rows start below the header, in pixels. */
    public int headerOffset;

    public StickyHeaderLayout(Context context, ViewGroup listView, View headerView, View shadowView) {
        super(context);
        this.listView = listView;
        this.headerView = headerView;
        this.shadowView = shadowView;
        hintView = shadowView;
        addView(listView);
        addView(headerView);
        addView(shadowView);
    }
}
