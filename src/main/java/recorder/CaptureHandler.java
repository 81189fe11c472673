package recorder;

/** Handles what the recorder's camera captures. */
public class CaptureHandler {
    public final StoryRecorder recorder;

    public CaptureHandler(StoryRecorder recorder) {
        this.recorder = recorder;
    }
}
