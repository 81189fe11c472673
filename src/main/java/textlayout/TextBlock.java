package textlayout;

/** One block of a message's laid-out text: its characters and where it sits in the text's layout. */
public class TextBlock {
    public int charactersOffset;
    public int charactersEnd;
    public float left;
    public float top;
    public float width;
    public float height;
}
