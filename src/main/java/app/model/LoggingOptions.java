/*
 * Stateless value type whose instances all compare equal, sharing one constant hash code and one
 * fixed text form.
 */
package app.model;

public final class LoggingOptions
{
    public final boolean equals(final Object o) {
        return this == o || o instanceof LoggingOptions;
    }

    public final int hashCode() {
        return -535171828;
    }

    public final String toString() {
        return "MLKitLoggingOptions{libraryName=subject-segmentation, enableFirelog=true, firelogEventType=1}";
    }
}
