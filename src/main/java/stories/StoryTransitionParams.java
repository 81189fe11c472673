package stories;

import android.view.View;

/** Where the story viewer opens from: the bottom edge, on screen, that clips the opening story. */
public class StoryTransitionParams {
    public int bottomClip;

    /** The params of a viewer opening from {@code container}: clipped at its bottom edge. */
    public static StoryTransitionParams from(View container) {
        StoryTransitionParams params = new StoryTransitionParams();
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        params.bottomClip = location[1] + container.getHeight();
        return params;
    }
}
