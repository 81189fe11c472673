package org.telegram.ui.Components;

import org.telegram.messenger.AndroidUtilities;

import widget.SearchEditText;

/**
 * Work that the app's components post for later, by kind, on two objects. Kind 19: the search
 * field {@code second} of the search sheet {@code first} ({@link SearchListSheet}) takes the focus and the
 * keyboard. Kind 25: the readers view {@code first} shows the readers {@code second}.
 */
public final class rw implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public rw(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                SearchListSheet sheet = (SearchListSheet) first;
                SearchEditText field = (SearchEditText) second;
                sheet.A0(true);
                field.requestFocus();
                AndroidUtilities.runOnUIThread(new us(field, 5));
                return;
            }
            case 25: {
                // The readers of a message were matched with the chat's members: the view shows them.
                MessageReadersView readersView = (MessageReadersView) first;
                readersView.setReaders((java.util.ArrayList<org.telegram.tgnet.TLRPC.User>) second, new java.util.ArrayList<>(readersView.dates));
                return;
            }
            default:
        }
    }
}
