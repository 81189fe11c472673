package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code P1}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 18).
 */
public class pt {
    public static final pt P1 = new pt();
}
