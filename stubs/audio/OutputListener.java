package audio;

/** Stands for Media3's AudioSink.Listener under the name the app's merged code uses. */
public interface OutputListener {
    /** The track ran out of data: the buffer's length in ms, its size in bytes, the ms since the last write. */
    void onUnderrun(long bufferSizeMs, int bufferSize, long elapsedSinceLastWriteMs);

    /** An audio track was released. */
    void onTrackReleased(TrackReleasedEvent event);

    /** The output wants more data. */
    void onDataRequested();

    /** The output was reset. */
    void onReset();
}
