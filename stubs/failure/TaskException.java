package failure;

/** Stands for ML Kit's exception of a failed task, with its status code ({@code 14}: unavailable). */
public class TaskException extends Exception {

    /** The status code of the failure. */
    public final int code;

    public TaskException(String message, int code) {
        super(message);
        this.code = code;
    }
}
