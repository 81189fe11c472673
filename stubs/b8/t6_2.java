package b8;

import com.google.common.primitives.Ints;

import java.util.List;

/** Twin of Guava's Ints: {@code a} is asList. */
public final class t6_2 {
    private t6_2() {
    }

    public static List<Integer> a(int... values) {
        return Ints.asList(values);
    }
}
