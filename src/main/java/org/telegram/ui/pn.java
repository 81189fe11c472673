package org.telegram.ui;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

/** The settings screen of a channel ({@code x0}), with its automatic translation switch. */
public class pn extends BaseFragment {
    public final TLRPC.Chat x0;

    public pn(TLRPC.Chat chat) {
        this.x0 = chat;
    }
}
