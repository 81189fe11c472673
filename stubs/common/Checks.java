package common;

import com.google.android.gms.common.internal.Preconditions;

/** Twin of Play Services' Preconditions: null checks. */
public class Checks {

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }
}
