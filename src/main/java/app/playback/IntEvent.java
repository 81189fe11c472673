package app.playback;

/** A change of one of the player's numbers: the new value and what it is ({@code kind}, 2: the session's state). */
public final class IntEvent {
    public final int value;
    public final int kind;

    public IntEvent(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
