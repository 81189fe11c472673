package org.telegram.messenger.video;

import org.telegram.tgnet.TLRPC;

/** Holds a video player and the document it plays. */
public class VideoPlayerHolderBase {
    public TLRPC.Document document;

    /** Keeps the document now ready to play and runs {@code onReady}. */
    public static void onDocumentReady(VideoPlayerHolderBase holder, TLRPC.Document document, Runnable onReady) {
        holder.document = document;
        onReady.run();
    }
}
