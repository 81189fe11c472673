package app.animation;

/** A number on a slot track; the controller takes the one the middle track shows. */
public class SlotValue implements TranslationState {
    public final float value;

    public SlotValue(float value) {
        this.value = value;
    }
}
