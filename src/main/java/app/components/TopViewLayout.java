package app.components;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A list with a view on top of it that slides in; the list's top follows an animated offset. */
public class TopViewLayout extends FrameLayout {
    /** The list under the top view. */
    public ContentList contentList;
    /** The view above the list, or null. */
    public View topView;
    /** Where the top view rests once fully entered. */
    public float topViewOffset;
    private float topViewEnterProgress = 1f;

    public TopViewLayout(Context context) {
        super(context);
    }

    /** Moves the list's top to {@code top} pixels below its place. */
    public void setAnimatedTop(int top) {
        contentList.setTranslationY(top);
        invalidate();
    }

    /** How far the top view has entered, 0 to 1. */
    public float getTopViewEnterProgress() {
        return topViewEnterProgress;
    }

    /** The list of a {@link TopViewLayout}. */
    public static class ContentList extends FrameLayout {
        /** Set once the list's entry animation is done. */
        public boolean animationDone;
        /** The list's running animation, or null. */
        public Animator pendingAnimator;

        public ContentList(Context context) {
            super(context);
        }
    }
}
