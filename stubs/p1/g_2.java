package p1;

/** Values of the app's enums kept as ints: {@code d(n)} the values of an enum of {@code n} constants, numbered from 1. */
public final class g_2 {
    private g_2() {
    }

    public static int[] d(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
