package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code t2}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 24).
 */
public class hs0 {
    public static final int[] t2 = new int[0];
}
