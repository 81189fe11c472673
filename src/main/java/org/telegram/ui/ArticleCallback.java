package org.telegram.ui;

import org.telegram.messenger.ResultCallback2;

/**
 * Results handed to the article viewer, by kind. 2: an address to open in the viewer (picked from
 * the bookmarks). 3: the page is to be shown anew: an address (picked from the history) is
 * opened, anything else (a new text size) redraws the pages.
 */
public final class ArticleCallback implements ResultCallback2 {
    public final BlockUtils viewer;
    public final int kind;

    public ArticleCallback(BlockUtils viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 2:
                viewer.openUrl((String) result, null, 0);
                break;
            case 3:
                if (result instanceof String) {
                    viewer.openUrl((String) result, null, 0);
                } else {
                    viewer.invalidatePages();
                }
                break;
        }
    }
}
