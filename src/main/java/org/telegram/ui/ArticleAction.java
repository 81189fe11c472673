package org.telegram.ui;

/** Actions of the article viewer, by kind. 5, 6: a page was picked from the bookmarks / history, so the menu closes. */
public final class ArticleAction implements Runnable {
    public final BlockUtils viewer;
    public final int kind;

    public ArticleAction(BlockUtils viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            case 6:
                if (viewer.menuButton != null) {
                    viewer.menuButton.closeMenu();
                }
                break;
        }
    }
}
