package textlayout;

/** A link in a message's text: where it starts and ends in the text, and whether its press is forced. */
public class LinkSpanInfo {
    public int start;
    public int end;
    /** A press on this link is forced, whatever the press itself says. */
    public boolean forced;
}
