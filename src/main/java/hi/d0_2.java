package hi;

/** A button of the media editor's actions bar: {@code a} its id, {@code b} its highlight. */
public final class d0_2 {
    public final int a;
    public final Highlight b;

    public d0_2(int id, Highlight highlight) {
        a = id;
        b = highlight;
    }

    /** A button's highlight: {@code e} sets it, animated or at once. */
    public interface Highlight {
        void e(boolean animated, float value);
    }
}
