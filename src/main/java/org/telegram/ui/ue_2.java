package org.telegram.ui;

import org.telegram.messenger.z10;
import org.telegram.tgnet.TLRPC;

/**
 * The server refused a step before {@code next}. Kind 6 (adding a bot to the chat picked for it
 * failed): the chat is still handed on, {@code next} runs.
 */
public final class ue_2 implements z10<TLRPC.TL_error> {
    public final Runnable next;

    public ue_2(int kind, Runnable next) {
        this.next = next;
    }

    @Override
    public void a(TLRPC.TL_error error) {
        next.run();
    }
}
