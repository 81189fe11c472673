package app.chat;

/** Hears the upload of a file sent as a plain file ({@link MediaUploadTask}). */
public interface FileLoadListener extends DownloadListener {
}
