package voicerecorder;

/** What a recording is written to, as ElapsedTimeBuilder's recording constructor takes it. */
public class RecordingOutput {
}
