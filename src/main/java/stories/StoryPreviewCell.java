package stories;

import android.content.Context;
import android.widget.FrameLayout;

/** The preview of a story in a grid. */
public class StoryPreviewCell extends FrameLayout {

    public StoryPreviewCell(Context context) {
        super(context);
    }
}
