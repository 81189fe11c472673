package org.telegram.ui;

/**
 * A class of the app known so far only by {@code R0}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 8).
 */
public class nb_2 {
    public static int R0;
}
