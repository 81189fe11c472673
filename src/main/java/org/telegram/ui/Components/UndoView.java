package org.telegram.ui.Components;

/**
 * The app's undo bar, known so far only by {@code j0}, which the touch listener of its views reads
 * (StaticFieldTouchListener cases 27 and 28).
 */
public class UndoView {
    public static int j0;
}
