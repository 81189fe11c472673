package telemetry;

/** Stands for ML Kit's telemetry error codes of a load or detect call. */
public enum ErrorCode {
    NO_ERROR(0),
    UNKNOWN_ERROR(1),
    MODEL_NOT_DOWNLOADED(2);

    /** The code sent with a telemetry log event. */
    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
