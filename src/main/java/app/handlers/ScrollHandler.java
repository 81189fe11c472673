package app.handlers;

/** Keeps what follows a list in step with its scroll. */
public interface ScrollHandler {
    void update(boolean animated);
}
