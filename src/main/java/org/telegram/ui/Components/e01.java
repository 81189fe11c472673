package org.telegram.ui.Components;

/**
 * A class of the app known so far only by {@code n0}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 26), and by {@link #S}, the items ({@link a01}) of its
 * horizontal list ({@link app.animation.MultiViewAdapter} mode 5, rows {@link c01}).
 */
public class e01 {
    public static int n0;
    public final java.util.ArrayList<a01> S = new java.util.ArrayList<>();
}
