/*
 * A Runnable that, when run with kind 1, replaces the system clipboard's primary clip with a
 * plain-text clip of text; any other kind does nothing.
 */
package org.telegram.ui.Wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.telegram.messenger.ApplicationLoader;

/** Kind 1 puts the text it holds, an address or a transaction id, on the clipboard. */
public final class AddressCopyAction implements Runnable {
    public final String text;
    public final int kind;

    public AddressCopyAction(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ClipboardManager clipboard = (ClipboardManager) ApplicationLoader.applicationContext
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's description is the fixed word label, and setPrimaryClip replaces
                // whatever the clipboard held before.
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
                break;
        }
    }
}
