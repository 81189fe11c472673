package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code b1}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 22).
 */
public class rl0 {
    public static int b1;
}
