package video;

/** Keeps the size of a video's frames once the first one is drawn, while enabled, and hands it on. */
public class FrameSizeListener {
    public boolean enabled;
    public boolean hasSize;
    public int width;
    public int height;
    public SizeCallback sizeCallback;
}
