package recorder;

import java.io.File;
import java.util.ArrayList;

/** What a story is made of: a photo file turned by {@link #orientation}, or a collage of entries. */
public class StoryEntry {
    public File file;
    /** The photo's turn in degrees. */
    public int orientation;
    /** The layout of a collage, or null for a single photo. */
    public CollageLayout collageLayout;
    public final ArrayList<StoryEntry> collageContent = new ArrayList<>();
    /** The id and tag of what the story is attached to, as the recorder was opened for. */
    public long attachedId;
    public String attachedTag;

    /** A story of the photo {@code file}, turned by {@code orientation} degrees. */
    public static StoryEntry fromPhoto(File file, int orientation) {
        StoryEntry entry = new StoryEntry();
        entry.file = file;
        entry.orientation = orientation;
        return entry;
    }

    /** A story of the photos {@code content}, placed by {@code layout}. */
    public static StoryEntry fromCollage(CollageLayout layout, ArrayList<StoryEntry> content) {
        StoryEntry entry = new StoryEntry();
        entry.collageLayout = layout;
        entry.collageContent.addAll(content);
        return entry;
    }
}
