package org.telegram.ui;

import java.util.HashSet;

/**
 * A class of the app known so far only by {@code d1}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 4).
 */
public class i4_2 {
    public static final HashSet d1 = new HashSet<>();
}
