package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code R2}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 23).
 */
public class yn0 {
    public static int R2;
}
