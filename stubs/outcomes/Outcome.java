package outcomes;

/** Stands for a library's result of one operation: a kind, the value, or the error. */
public final class Outcome {
    public final int kind;
    public final Object value;
    public final Throwable error;

    public Outcome(int kind, Object value, Throwable error) {
        this.kind = kind;
        this.value = value;
        this.error = error;
    }
}
