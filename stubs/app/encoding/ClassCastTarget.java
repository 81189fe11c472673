package app.encoding;

/**
 * Firebase's ObjectEncoderContext as ML Kit's telemetry schemas name it; {@link pa.e_2} is the
 * context they are handed.
 */
public interface ClassCastTarget {
}
