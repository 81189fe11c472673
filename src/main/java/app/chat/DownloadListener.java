package app.chat;

import org.telegram.tgnet.TLRPC;

/**
 * Hears how the loading of a page's media goes: an upload ({@link MediaUploadTask}) tells the
 * picture's size, its progress and its end, as the photo or document the server made of it, or
 * its failure. Each listener takes the events it needs; the others do nothing.
 */
public interface DownloadListener {
    /** The picture or video is {@code width} by {@code height}. */
    default void onSizeKnown(int width, int height) {
    }

    /** The share of the file sent, 0 to 1; hands on to {@link #onLoadProgress}, the spelling an audio item's listener writes. */
    default void onProgress(float progress) {
        onLoadProgress(progress);
    }

    /** The share of the file loaded, 0 to 1. */
    default void onLoadProgress(float progress) {
    }

    /** {@code part} of {@code total} parts are done. */
    default void onPartProgress(int part, int total) {
    }

    /** The file became this audio document. */
    default void onAudioLoaded(TLRPC.Document document) {
    }

    /** The file became this document. */
    default void onDocumentLoaded(TLRPC.Document document) {
    }

    /** The file became this photo. */
    default void onPhotoLoaded(TLRPC.Photo photo) {
    }

    /** The thumbnail became this document. */
    default void onThumbLoaded(TLRPC.Document document) {
    }

    /** The load stopped by request. */
    default void onCancelled() {
    }

    /** The load failed; hands on to {@link #onCancelled}, as the load ended without the file. */
    default void onFailed() {
        onCancelled();
    }
}
