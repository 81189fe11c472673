package swipe;

/** Tells a swipe how far the content it moves is from the top, in pixels. */
public interface SwipeCallback {
    int getContentOffset();
}
