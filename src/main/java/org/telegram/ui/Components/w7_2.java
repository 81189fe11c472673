package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code Q2}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 12).
 */
public class w7_2 {
    public static final w7_2 Q2 = new w7_2();
}
