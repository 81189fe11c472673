package app.animation;

/** Loads the results of a text query. */
public class QueryLoader {
}
