package collect;

import com.google.common.collect.ImmutableList;

/** Guava's ImmutableList.builder() under the name the app's merged code uses. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static ListBuilder builder() {
        return new ListBuilder(ImmutableList.builder());
    }

    /** The list of the one value (ImmutableList.of). */
    public static ParcelInput from(Object value) {
        return new ParcelInput(ImmutableList.of(value));
    }
}
