package org.telegram.ui.Components;

/** Told of a seek bar's drags, and asked what it shows to accessibility services. */
public interface SeekBarDelegate {
    /** The thumb is at {@code progress} (0 to 1); {@code stop}: the drag ended. */
    void onSeekBarDrag(boolean stop, float progress);

    void onSeekBarPressed();

    /** What the bar's value reads as, or null. */
    CharSequence getContentDescription();

    /** How many steps the bar moves in, 0 for a smooth bar. */
    int getStepsCount();
}
