package recorder;

import java.util.ArrayList;

/** The collage a recorder fills, photo by photo. */
public interface Collage {
    /** Whether the recorder makes a collage rather than a single photo. */
    boolean isCollage();

    /** Adds a photo; true once the collage is full. */
    boolean push(StoryEntry entry);

    CollageLayout getLayout();

    ArrayList<StoryEntry> getContent();
}
