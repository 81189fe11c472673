package app.messaging;

import java.util.Map;

import org.telegram.ui.StringHelper;

/** Telemetry field properties as the encoder schemas build them. */
public final class Descriptors {
    private Descriptors() {
    }

    /** A read-only copy of a field's properties: {@link StringHelper#propertiesOf}. */
    public static Map<Class<?>, Object> create(Map<Class<?>, Object> properties) {
        return StringHelper.propertiesOf(properties);
    }
}
