package app.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stands for ML Kit's copy of firebase-encoders' protobuf field annotation; telemetry encoders key
 * a field's properties by this type, and {@link ClassTokenEntry} is its value with a tag.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerClass {
}
