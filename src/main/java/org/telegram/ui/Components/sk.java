package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code G0}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 16).
 */
public class sk {
    public static int G0;
}
