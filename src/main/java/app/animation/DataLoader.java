package app.animation;

/** Loads data with one request and hands it to a callback. */
public class DataLoader {
}
