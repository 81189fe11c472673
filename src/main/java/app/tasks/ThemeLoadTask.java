package app.tasks;

import java.util.ArrayList;

import app.qrscan.ShareLinkFragment;
import app.qrscan.ThemeBackdropCache;

import org.telegram.messenger.AndroidUtilities;

/**
 * Gives the backdrops to a share card once they are loaded (kind 9): the cache's list, or the
 * list the card had when the task was made if the cache has none. Run while the card builds its
 * view, it hands them on once the view is there.
 */
public final class ThemeLoadTask implements Runnable {
    public final ShareLinkFragment fragment;
    public final ThemeBackdropCache cache;
    public final ArrayList backdrops;
    public final int kind;
    private boolean posted;

    public ThemeLoadTask(ShareLinkFragment fragment, ThemeBackdropCache cache, ArrayList backdrops, int kind) {
        this.fragment = fragment;
        this.cache = cache;
        this.backdrops = backdrops;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.shareView == null) {
            if (!posted) {
                posted = true;
                AndroidUtilities.runOnUIThread(this);
            }
            return;
        }
        fragment.shareView.setBackdrops(cache.backdrop != null ? cache.backdrop.backdrops : backdrops);
    }
}
