package stories;

import android.content.Context;

/** The viewer of stories of a screen: the story it shows and where it opened from. */
public class StoryViewerPanel {
    public boolean isShowing;
    /** The message id of the story shown. */
    public int storyId;
    public StoryPlaceProvider placeProvider;
    public StoryTransitionParams transitionParams;

    /** Opens the viewer at the story of message {@code messageId}, from the place {@code placeProvider} tells. */
    public void open(Context context, int messageId, StoryPlaceProvider placeProvider, StoryTransitionParams transitionParams) {
        this.storyId = messageId;
        this.placeProvider = placeProvider;
        this.transitionParams = transitionParams;
        isShowing = true;
    }
}
