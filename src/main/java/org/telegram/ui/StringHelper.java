package org.telegram.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Small string and list helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** {@code value} between {@code before} and {@code after}, as in a statement built around a number. */
    public static String concat(long value, String before, String after) {
        return before + value + after;
    }

    /** Removes and returns the element {@code index} places from the end: 1 is the last. */
    public static Object removeFromEnd(int index, List<?> list) {
        return list.remove(list.size() - index);
    }

    /** A read-only copy of a telemetry field's properties (annotation type to annotation). */
    public static Map<Class<?>, Object> propertiesOf(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
