package app.live;

/** What a live-story starter does when starting failed with an error that its sheet showed. */
public interface StartFailedAction {
    void run();
}
