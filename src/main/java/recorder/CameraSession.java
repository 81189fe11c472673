package recorder;

/** The camera's session as the recorder drives it. */
public interface CameraSession {
    /** Marks a picture as being taken, or done. */
    void setCapturing(boolean capturing);
}
