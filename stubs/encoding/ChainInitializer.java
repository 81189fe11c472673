package encoding;

import java.io.IOException;

/**
 * Firebase's ObjectEncoder as ML Kit's chained telemetry encoders name it: {@code accept(value,
 * context)} writes a value's fields; the renamed {@code a} of {@link pa.d} is a call of it.
 */
public interface ChainInitializer extends pa.d {
    void accept(Object obj, Object target) throws IOException;

    @Override
    default void a(Object obj, Object context) throws IOException {
        accept(obj, context);
    }
}
