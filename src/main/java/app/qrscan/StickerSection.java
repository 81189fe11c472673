package app.qrscan;

import java.util.ArrayList;

/** A section of the emoji panel: 0 the special one, 1 the recent emoji, 2 a pack; its title and documents. */
public final class StickerSection {
    public final int type;
    public final String title;
    public final ArrayList items;
    /** The adapter position of the section's first row (its header when titled). */
    public int startIndex;

    public StickerSection(int type, String title, ArrayList items) {
        this.type = type;
        this.title = title;
        this.items = items;
    }
}
