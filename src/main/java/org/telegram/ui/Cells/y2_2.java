package org.telegram.ui.Cells;

/**
 * A class of the app known so far only by {@code x}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 6).
 */
public class y2_2 {
    public static int x;
}
