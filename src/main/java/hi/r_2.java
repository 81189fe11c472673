package hi;

/** The media editor's preview surface. */
public interface r_2 {
    /** Whether a round video is shown over the preview. */
    void setHasRoundVideo(boolean hasRoundVideo);
}
