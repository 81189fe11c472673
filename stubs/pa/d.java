package pa;

import java.io.IOException;

/**
 * Twin of firebase-encoders' ObjectEncoder under the renamed name ML Kit's telemetry encoders
 * implement: {@code a(value, context)} is {@code encode}, the context an {@link e_2}. The real
 * config takes it through {@link qa.a_2}.
 */
public interface d {
    /** Writes the fields of {@code obj} to {@code context}. */
    void a(Object obj, Object context) throws IOException;
}
