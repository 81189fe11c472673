package app.callbacks;

/**
 * A pair a view draws for, tagged by kind: kind 9 is the share card's emoji tab strip, whose
 * {@link #target} is the screen and {@link #extra} the strip.
 */
public final class TaggedCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaggedCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
