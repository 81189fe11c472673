package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code m2}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 25).
 */
public class jv0 {
    public static int m2;
}
