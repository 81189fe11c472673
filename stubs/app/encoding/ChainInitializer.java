package app.encoding;

import java.io.IOException;

/**
 * Firebase's ObjectEncoder as ML Kit's telemetry schemas name it: {@code encode(value, context)}
 * writes a value's fields; the renamed {@code a} of {@link pa.d} is a call of it.
 */
public interface ChainInitializer extends pa.d {
    void encode(Object obj, Object target) throws IOException;

    @Override
    default void a(Object obj, Object context) throws IOException {
        encode(obj, context);
    }
}
