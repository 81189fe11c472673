package app.stories;

/** Loads how many times stories were viewed. */
public class StoryViewsLoader {
}
