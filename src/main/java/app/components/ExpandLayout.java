package app.components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout that expands with an animation, laid out again by its parent view when done. */
public class ExpandLayout extends FrameLayout {
    /** Whether the expand animation runs. */
    public boolean expanding;
    /** How far the expand animation has gone, 0 to 1. */
    public float expandProgress;
    /** The view that lays this one out. */
    public View parentView;

    public ExpandLayout(Context context) {
        super(context);
    }
}
