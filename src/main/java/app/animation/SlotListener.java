package app.animation;

/**
 * Told after each frame what a slot track shows: the item before, the current one and the one
 * after, each with its offset in item heights from the middle and whether it is the chosen item.
 */
public interface SlotListener {
    void onUpdate(TranslationState previous, float previousOffset, boolean previousSelected,
                  TranslationState current, float currentOffset, boolean currentSelected,
                  TranslationState next, float nextOffset, boolean nextSelected);
}
