package app.animation;

import android.content.Context;

/**
 * What a list of blank spacer rows belongs to ({@link MultiViewAdapter} mode 0): {@link #L2}
 * holds the rows' heights in pixels, the last row's first.
 */
public class SpacerRowsOwner {
    private final Context context;
    public final int[] L2;

    public SpacerRowsOwner(Context context, int[] heights) {
        this.context = context;
        this.L2 = heights;
    }

    public Context getContext() {
        return context;
    }
}
