package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

/**
 * The style bits of a run of text; bit 0x100 hides the run under a spoiler, 0x1000 marks text a
 * change inserted and 0x2000 text it removed. {@link #entity} is the message entity the run stands
 * for, if any.
 */
public class SpanStyle {
    public static final int FLAG_SPOILER = 0x100;
    public static final int FLAG_INSERTED = 0x1000;
    public static final int FLAG_REMOVED = 0x2000;

    public int fontBits;
    public TLRPC.MessageEntity entity;

    public SpanStyle(int fontBits) {
        this.fontBits = fontBits;
    }
}
