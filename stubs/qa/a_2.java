package qa;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Twin of firebase-encoders' {@link EncoderConfig} under the renamed name ML Kit's telemetry
 * configurator registers on: {@code a(type, encoder)} is {@code registerEncoder} on the real
 * config, with the encoder writing to the real context through {@link pa.e_2}.
 */
public class a_2 {
    public final EncoderConfig<?> config;

    public a_2(EncoderConfig<?> config) {
        this.config = config;
    }

    /** Registers {@code encoder} for values of {@code type}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2 a(Class<?> type, pa.d encoder) {
        ObjectEncoder<Object> real = (value, context) -> encoder.a(value, new pa.e_2(context));
        config.registerEncoder((Class) type, real);
        return this;
    }
}
