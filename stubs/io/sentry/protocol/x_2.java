package io.sentry.protocol;

/** Stands for Sentry's SentryId (a final class) under its renamed name; {@code b} is the empty id. */
public final class x_2 {
    public static final x_2 b = new x_2(SentryId.EMPTY_ID);

    public final SentryId id;

    public x_2(SentryId id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof x_2 && id.equals(((x_2) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
