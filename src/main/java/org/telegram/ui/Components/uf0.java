package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code S}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 21).
 */
public class uf0 {
    public static int S;
}
