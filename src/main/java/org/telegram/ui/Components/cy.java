package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code h}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 19).
 */
public class cy {
    public static int h;
}
