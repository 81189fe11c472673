/*
 * A text button in the attach sheet for one attach-menu bot, keeping that bot and labelled with
 * its short name.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;

/** The attach sheet's button of a bot ({@link #attachMenuBot}). */
public class AttachBotButton extends TextView {
    public final TLRPC.TL_attachMenuBot attachMenuBot;

    public AttachBotButton(Context context, TLRPC.TL_attachMenuBot attachMenuBot) {
        super(context);
        this.attachMenuBot = attachMenuBot;
        setText(attachMenuBot.short_name);
    }
}
