/*
 * Runs one of several small actions on a ComposeHost, chosen by the mode fixed at construction, so
 * a single Runnable type can be posted for each. Modes 0 and 1 reset the host through updateState
 * and settle any pending request with g(false) or g(true). Mode 2 may open a PromptDialog, mode 3
 * syncs the send panel with the editor, and any other mode calls refresh.
 */
package app.chat;

import app.pelnerio.task.PromptDialog;
import org.telegram.messenger.n10;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final ComposeHost owner;

    public ActionRunnable(ComposeHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
            ComposeHost host = this.owner;
            host.updateState(true, 0x7ffffffe, 0, 0L, false);
            if (host.pendingRequest != null) {
                host.pendingRequest.g(false);
                // Cleared right after settling, so a later mode 0 or 1 run finds nothing and g is
                // called at most once per request.
                host.pendingRequest = null;
            }
            return;
        }
            case 1: {
            ComposeHost host = this.owner;
            host.updateState(false, 0, 0, 0L, false);
            if (host.pendingRequest != null) {
                host.pendingRequest.g(true);
                host.pendingRequest = null;
            }
            return;
        }
            case 2: {
            ComposeHost host = this.owner;
            // The dialog opens only when n10.i(currentAccount).q() returns false.
            if (!n10.i(host.currentAccount).q()) {
                new PromptDialog(host.parent.fragment, host.getContext(), host.currentAccount, 43, true).show();
            }
            return;
        }
            case 3: {
            ComposeHost host = this.owner;
            if (host.sendPanel != null) {
                // Does nothing when no send panel exists.
                host.sendPanel.setSendEnabled(host.editor.canSend());
            }
            return;
        }
            default: {
            this.owner.refresh();
            return;
        }
        }
    }
}
