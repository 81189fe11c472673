package app.animation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A page with a list, a header that opens, and a shadow over the list while it is scrolled or the header is open. */
public class ListFragmentPage extends FrameLayout {
    /** The shadow at the list's top edge. */
    public static class TopShadow extends View {
        public TopShadow(Context context) {
            super(context);
        }

        public void setVisible(boolean visible, boolean animated) {
            float alpha = visible ? 1f : 0f;
            if (animated) {
                animate().alpha(alpha).setDuration(150).start();
            } else {
                setAlpha(alpha);
            }
        }
    }

    /** The page's header, open or closed. */
    public static class HeaderView extends FrameLayout {
        private boolean opened;

        public HeaderView(Context context) {
            super(context);
        }

        public void setOpened(boolean opened) {
            this.opened = opened;
        }

        public boolean isOpened() {
            return opened;
        }
    }

    public final RecyclerView listView;
    public final TopShadow topShadow;
    private final HeaderView headerView;

    public ListFragmentPage(Context context, RecyclerView listView) {
        super(context);
        this.listView = listView;
        headerView = new HeaderView(context);
        topShadow = new TopShadow(context);
        addView(listView);
        addView(headerView);
        addView(topShadow);
    }

    public static HeaderView getHeaderView(ListFragmentPage page) {
        return page.headerView;
    }
}
