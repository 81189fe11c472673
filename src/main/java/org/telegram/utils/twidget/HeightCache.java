package org.telegram.utils.twidget;

import java.util.ArrayList;

/**
 * The sizes a widget's frames had, newest first: {width, height, anchor} in dp, anchor 1 for a dark
 * theme. At most four are kept, one per width and theme.
 */
public final class HeightCache {

    public static final int MAX_SIZES = 4;

    public final ArrayList<int[]> heights = new ArrayList<>();

    /** Puts a size first; true when it is new or its height changed. */
    public synchronized boolean update(int width, int height, boolean dark) {
        int anchor = dark ? 1 : 0;
        for (int i = 0; i < heights.size(); i++) {
            int[] size = heights.get(i);
            if (size[0] == width && size[2] == anchor) {
                heights.remove(i);
                heights.add(0, size);
                if (size[1] == height) {
                    return false;
                }
                size[1] = height;
                return true;
            }
        }
        heights.add(0, new int[]{width, height, anchor});
        while (heights.size() > MAX_SIZES) {
            heights.remove(heights.size() - 1);
        }
        return true;
    }
}
