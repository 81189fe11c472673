package app.messaging;

/** The library's array check under the name the frame telemetry uses: {@link logging.ArrayChecks}. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** The first {@code length} elements must not be null. */
    public static Object[] checkElementsNotNull(int length, Object[] array) {
        return logging.ArrayChecks.checkElementsNotNull(length, array);
    }
}
