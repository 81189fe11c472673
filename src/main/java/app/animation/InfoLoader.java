package app.animation;

/** Loads information for a screen with one request. */
public class InfoLoader {
}
