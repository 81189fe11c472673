package video;

/** Hears a video's frame size. */
public interface SizeCallback {
    void onSizeChanged(int width, int height);
}
