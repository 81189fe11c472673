package app.stories;

/** Loads the statistics of a story. */
public class StoryStatsLoader {
}
