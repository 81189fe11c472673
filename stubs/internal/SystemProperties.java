package internal;

/** Stands in for kotlinx.coroutines' system-property and parallelism checks. */
public final class SystemProperties {
    private SystemProperties() {
    }

    /**
     * The int system property {@code name}, or {@code defaultValue} when it is unset; a value that
     * is not a number or below 1 throws. {@code defaultsMask} is the Kotlin default-argument mask
     * of the call (12: the bounds 1 and Integer.MAX_VALUE left at their defaults).
     */
    public static int getInt(int defaultValue, int defaultsMask, String name) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < 1) {
            throw new IllegalStateException("System property '" + name + "' should be in range 1.." + Integer.MAX_VALUE + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /** Throws IllegalArgumentException unless {@code parallelism} is at least 1. */
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
