package app.features;

/** A privacy value at one stage of its editing (pending, applied). */
public class PrivacyState {
    public long value;

    /** Takes the value of {@code other}. */
    public void set(PrivacyState other) {
        value = other.value;
    }
}
