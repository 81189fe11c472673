package org.telegram.ui;

/**
 * A class of the app known so far only by {@code W1}, which the touch listener of its views
 * reads (StaticFieldTouchListener, its default case).
 */
public class ah0 {
    public static int W1;
}
