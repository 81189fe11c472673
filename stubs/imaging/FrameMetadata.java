package imaging;

/** Stand-in for Play Services vision's Frame.Metadata (not served): the frame's size. */
public class FrameMetadata {
    public int width;
    public int height;
}
