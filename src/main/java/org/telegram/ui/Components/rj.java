package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code h0}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 15).
 */
public class rj {
    public static int h0;
}
