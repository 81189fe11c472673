package app.animation;

/** Handles the answer to a request made for a link. */
public class ResultHandler {
}
