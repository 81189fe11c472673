package pa;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Twin of firebase-encoders' {@link ObjectEncoderContext} under the renamed name ML Kit's telemetry
 * encoders write to: {@code e(field, value)} is {@code add(FieldDescriptor, Object)} on the real
 * context.
 */
public class e_2 implements encoding.ClassCastTarget {
    public final ObjectEncoderContext context;

    public e_2(ObjectEncoderContext context) {
        this.context = context;
    }

    /** Adds {@code value} under {@code field}. */
    public e_2 e(c_2 field, Object value) throws IOException {
        context.add(field.descriptor, value);
        return this;
    }
}
