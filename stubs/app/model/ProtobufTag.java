package app.model;

import java.lang.annotation.Annotation;

/**
 * The {@link MarkerClass} value for one field tag, as the chained encoders name it: the same thing
 * as {@link ClassTokenEntry} (final, so this hands every call to one).
 */
public final class ProtobufTag implements MarkerClass {
    private final ClassTokenEntry entry;

    public ProtobufTag(int tag) {
        entry = new ClassTokenEntry(tag);
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return entry.annotationType();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProtobufTag ? entry.equals(((ProtobufTag) o).entry) : entry.equals(o);
    }

    @Override
    public int hashCode() {
        return entry.hashCode();
    }

    @Override
    public String toString() {
        return entry.toString();
    }
}
