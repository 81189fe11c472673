package app.chatjoin;

import androidx.recyclerview.widget.RecyclerView;

import app.qrscan.ActionHandler;
import app.qrscan.ShareLinkFragment;

import org.telegram.messenger.AndroidUtilities;

/**
 * Follows a list's scrolling, by kind: 2 lifts the share card's emoji tab strip over the grid
 * while rows are scrolled under it, and redraws the selection overlay.
 */
public final class ChatJoinListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ShareLinkFragment fragment;
    public final ActionHandler tabStrip;

    public ChatJoinListener(int kind, ShareLinkFragment fragment, ActionHandler tabStrip) {
        this.kind = kind;
        this.fragment = fragment;
        this.tabStrip = tabStrip;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        tabStrip.setTranslationZ(recyclerView.canScrollVertically(-1) ? AndroidUtilities.dp(2) : 0);
        if (fragment.tabsOverlay != null) {
            fragment.tabsOverlay.invalidate();
        }
    }
}
