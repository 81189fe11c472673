package org.telegram.ui;

/** {@link app.qrscan.PendingAction} under the name the chat screen uses: a send waiting for the user's yes. */
public interface PendingAction extends app.qrscan.PendingAction {
}
