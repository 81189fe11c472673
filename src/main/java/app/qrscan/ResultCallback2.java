package app.qrscan;

/**
 * Keeps the emoji panel's tab strip on the section at the top of its grid, unless the grid is
 * scrolling to a tapped tab.
 */
public final class ResultCallback2 implements Runnable {
    public final ShareLinkFragment fragment;
    public final OverlayContainer list;
    public final ActionHandler tabStrip;

    public ResultCallback2(ShareLinkFragment fragment, OverlayContainer list, ActionHandler tabStrip) {
        this.fragment = fragment;
        this.list = list;
        this.tabStrip = tabStrip;
    }

    @Override
    public void run() {
        SheetContainer panel = fragment.headerView;
        if (panel == null || panel.attached) {
            return;
        }
        tabStrip.selectTab(panel.findSectionIndex(panel.getFirstVisibleSection()), true);
    }
}
