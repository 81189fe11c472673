package org.telegram.ui;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.AttachAlert;
import org.telegram.ui.Components.AttachBotButton;

/**
 * Answers of bot requests, by kind. 14: a bot was added to the attach menu; once the server took
 * it the bot's button counts as active and the sheet lays out again.
 */
public final class ToggleBotCallback implements RequestDelegate {
    public final int kind;
    public final Object first;
    public final Object second;

    public ToggleBotCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        if (kind == 14) {
            AndroidUtilities.runOnUIThread(() -> {
                if (error == null && response instanceof TLRPC.TL_boolTrue) {
                    ((AttachBotButton) second).attachMenuBot.inactive = false;
                    ((AttachAlert) first).updateLayout();
                }
            });
        }
    }
}
