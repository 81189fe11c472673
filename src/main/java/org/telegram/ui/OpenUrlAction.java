package org.telegram.ui;

/** Opens an address, by kind. 1: in the article viewer's page. */
public final class OpenUrlAction implements Runnable {
    public final BlockUtils viewer;
    public final String url;
    public final int kind;

    public OpenUrlAction(BlockUtils viewer, String url, int kind) {
        this.viewer = viewer;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            viewer.openUrl(url, null, 0);
        }
    }
}
