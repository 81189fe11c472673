package app.chat;

/** Hears the upload of an audio document ({@link MediaUploadTask}); it ends in {@code onAudioLoaded}. */
public interface AudioUploadListener extends DownloadListener {
}
