package io.sentry.clientreport;

import app.screens.CommunityFragment;

/**
 * A runnable of the app, by kind; 5 follows a change of the community requests screen's requests:
 * the list shows them, and the empty view takes the buttons' place while there are none.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            CommunityFragment fragment = (CommunityFragment) target;
            if (fragment.listView == null) {
                return;
            }
            fragment.listView.g3.O(true);
            fragment.emptyStateAnimator.a(fragment.requestsController.peerRequests.isEmpty(), true);
        }
    }
}
