package app.animation;

/** An item on a {@link SlotTrack}: a value, an icon or a label that scrolls past. */
public interface TranslationState {
}
