package textlayout;

import java.util.ArrayList;

/** A message's text laid out in blocks, drawn at {@code offsetX}, {@code offsetY} in its cell. */
public class MessageTextLayout {
    public float offsetX;
    public float offsetY;
    public final ArrayList<TextBlock> blocks = new ArrayList<>();

    /** The block that holds the start of {@code link}; null for no link or when none holds it. */
    public TextBlock findBlock(LinkSpanInfo link) {
        if (link == null) {
            return null;
        }
        for (TextBlock block : blocks) {
            if (link.start >= block.charactersOffset && link.start < block.charactersEnd) {
                return block;
            }
        }
        return null;
    }
}
