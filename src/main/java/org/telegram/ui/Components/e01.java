package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code n0}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 26).
 */
public class e01 {
    public static int n0;
}
