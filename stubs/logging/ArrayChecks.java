package logging;

/** Stands for the library's array check: the first {@code length} elements must not be null. */
public final class ArrayChecks {

    public static Object[] checkElementsNotNull(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
