package app.messaging;

import java.util.List;
import java.util.Map;

import org.telegram.ui.StringHelper;

/** Small helpers for message keys and lists. */
public final class Messages {

    private Messages() {
    }

    /** The key {@code prefix} followed by {@code id}, e.g. "c:" and 5 give "c:5". */
    public static String withPrefix(long id, String prefix) {
        return prefix + id;
    }

    /** The key {@code id} followed by {@code suffix}, e.g. 5 and "forumlasttopic" give "5forumlasttopic". */
    public static String join(long id, String suffix) {
        return id + suffix;
    }

    /** The key {@code prefix} followed by {@code id}, as {@link #withPrefix}. */
    public static String concat(long id, String prefix) {
        return withPrefix(id, prefix);
    }

    /** The three strings one after another, e.g. "Artist", " - " and "Song" give "Artist - Song". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Removes the last {@code count} items of {@code list} (all of them if it has fewer). */
    public static void removeFromEnd(int count, List<?> list) {
        for (int i = 0; i < count && !list.isEmpty(); i++) {
            list.remove(list.size() - 1);
        }
    }

    /** A read-only copy of a telemetry field's properties: {@link StringHelper#propertiesOf}. */
    public static Map<Class<?>, Object> propertiesOf(Map<Class<?>, Object> properties) {
        return StringHelper.propertiesOf(properties);
    }
}
