package fi;

/**
 * Where the stories viewer finds the place a story opens from: {@code findTransitionPlace} fills
 * {@code place} (false when there is none); {@code runAfterTransition} lays it out first.
 */
public interface d9_2 {
    boolean findTransitionPlace(long dialogId, int messageId, int storyId, int type, e9_2 place);

    void runAfterTransition(long duration, int visibleHeight, g3_2 callback);
}
