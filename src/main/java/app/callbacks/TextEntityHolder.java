/*
 * Immutable value pairing a timestamp and a pinned flag with a text-with-entities object, all
 * three set once in the constructor.
 */
package app.callbacks;

import org.telegram.tgnet.TLRPC;

public final class TextEntityHolder {
    public TextEntityHolder(long timestamp, boolean pinned, TLRPC.TL_textWithEntities text) {
        this.timestamp = timestamp;
        this.pinned = pinned;
        this.text = text;
    }

    public final long timestamp;
    public final boolean pinned;
    public final TLRPC.TL_textWithEntities text;
}
