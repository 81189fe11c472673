package voicerecorder;

/** A running audio recording, as ElapsedTimeBuilder's recording constructor takes it. */
public class AudioRecordingSession {
}
