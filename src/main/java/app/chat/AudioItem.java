package app.chat;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** A media item of a page that a block node belongs to ({@link PageBlockNode#owner}), and how its file loads. */
public final class AudioItem {
    /** The audio document the file became. */
    public TLRPC.Document document;
    /** What the item plays. */
    public TLObject file;
    /** 0 while loading, 2 once loaded, 3 when the load was cancelled. */
    public int state;
    /** The share of the file loaded, 0 to 1. */
    public float progress;
}
