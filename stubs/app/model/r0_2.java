package app.model;

import java.util.Collections;
import java.util.Map;

/**
 * Stands for the renamed ML Kit helpers that the telemetry encoders call for a field's properties
 * (another class than the float helpers twinned as com.google.android.gms.internal.vision.r0_2):
 * {@code p} pairs an annotation type with its value, {@code h} gives the marker of the next field.
 */
public final class r0_2 {
    private r0_2() {
    }

    /** The properties holding just {@code value} under {@code type}. */
    public static Map<Class<?>, Object> p(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    /** The marker of the field after the one that {@code previous} describes: tag {@code tag}. */
    public static MarkerClass h(Map<Class<?>, Object> previous, int tag) {
        return new ClassTokenEntry(tag);
    }
}
