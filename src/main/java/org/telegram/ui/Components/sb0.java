package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code j0}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 20).
 */
public class sb0 {
    public static final int[] j0 = new int[0];
}
