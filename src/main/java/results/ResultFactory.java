package results;

/** Results that stand for a failure, to resume a task with. */
public final class ResultFactory {
    private ResultFactory() {
    }

    /** A failed result carrying {@code error}. */
    public static Object failure(Object error) {
        return new Failure(error);
    }

    /** A failed result. */
    public static final class Failure {
        public final Object error;

        Failure(Object error) {
            this.error = error;
        }
    }
}
