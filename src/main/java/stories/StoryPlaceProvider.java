package stories;

/** Tells the story viewer where the stories it opens from are shown, for its opening and closing transitions. */
public interface StoryPlaceProvider {
}
