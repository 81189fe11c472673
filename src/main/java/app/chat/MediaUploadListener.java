package app.chat;

/** Hears the upload of a photo or a video ({@link MediaUploadTask}). */
public interface MediaUploadListener extends DownloadListener {
}
