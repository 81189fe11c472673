/*
 * Runnable with three fragment jobs chosen by type: create the header once, refresh the tabs
 * overlay and grid padding, or set up the tabs.
 */
package app.qrscan;

import android.view.View;

public final class DelayedAction implements Runnable {
    public final int type;
    public final ShareLinkFragment host;
    public DelayedAction(ShareLinkFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Creation happens only while no header exists and the fragment is alive with an
                // activity. updateHeaderVisibility must leave headerView set, because it is
                // dereferenced right after.
                if (host.headerView == null && host.shareView != null && !host.isFinished && host.getParentActivity() != null) {
                    float top = host.shareView.getPanelTop();
                    host.updateHeaderVisibility(top, 0.0f, true);
                    // The header and overlay start INVISIBLE, so they take up layout space while
                    // staying hidden.
                    host.headerView.setVisibility(4);
                    View textView = host.tabsOverlay;
                    if (textView != null) {
                        textView.setVisibility(4);
                    }
                }
                break;
            case 1:
                View textView = host.tabsOverlay;
                if (textView != null) {
                    textView.invalidate();
                }
                host.updateGridPadding();
                break;
            default:
                host.setupTabs();
                break;
        }
    }
}
