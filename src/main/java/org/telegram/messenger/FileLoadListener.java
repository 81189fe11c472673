package org.telegram.messenger;

/**
 * Hears how the download of a file goes, once registered for the file's name with
 * {@link ImageLoader#addLoadingFileObserver}. The loader calls the first name of each pair; its
 * default hands on to the other spelling that some listeners write.
 */
public interface FileLoadListener {
    /** The file is complete on disk. */
    default void onFileLoaded(String fileName) {
        onDownloadComplete(fileName);
    }

    default void onDownloadComplete(String fileName) {
    }

    /** Another part arrived: {@code loaded} of the file's {@code total} bytes are in. */
    default void onProgressChanged(long loaded, long total) {
        onDownloadProgress(loaded, total);
    }

    default void onDownloadProgress(long loaded, long total) {
    }

    /** The download stopped without the file: failed, or {@code canceled}. */
    default void onRefresh(boolean canceled) {
    }

    /** Progress of an upload of the file: {@code sent} of {@code total} bytes. */
    default void onPlaybackUpdate(long sent, long total) {
        onTimeUpdate(sent, total);
    }

    default void onTimeUpdate(long sent, long total) {
    }

    /** The listener's own tag, from {@link ImageLoader#generateObserverTag()}. */
    int getObserverTag();
}
