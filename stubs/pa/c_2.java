package pa;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * Twin of firebase-encoders' {@link FieldDescriptor} under the renamed name ML Kit's telemetry
 * encoders use: a field name and its annotation properties (keyed by annotation type). The real
 * class is final, so this holds one.
 */
public final class c_2 {
    public final FieldDescriptor descriptor;

    public c_2(String name, Map<Class<?>, Object> properties) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(name);
        for (Object property : properties.values()) {
            builder.withProperty((Annotation) property);
        }
        descriptor = builder.build();
    }
}
