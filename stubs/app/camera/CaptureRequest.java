package app.camera;

/** Stands for ML Kit's key of a telemetry session: what a client asks a session for. */
public class CaptureRequest {
}
