package app.animation;

/** A line of text on a slot track. */
public class SlotLabel implements TranslationState {
    public final CharSequence text;

    public SlotLabel(CharSequence text) {
        this.text = text;
    }
}
