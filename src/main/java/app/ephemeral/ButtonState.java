package app.ephemeral;

/** What a floating button shows, kept before the button exists: its counter, highlight and visibility. */
public final class ButtonState {
    public int count;
    public boolean highlighted;
    public boolean visible;
}
