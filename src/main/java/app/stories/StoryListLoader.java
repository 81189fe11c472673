package app.stories;

/** Loads a list of stories. */
public class StoryListLoader {
}
