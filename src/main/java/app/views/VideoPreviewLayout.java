package app.views;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.ArrayList;

/** Shows video previews; a preview is taken out once its remove animation ends. */
public class VideoPreviewLayout extends FrameLayout {
    /** The previews shown. */
    public final ArrayList<VideoPreview> previews = new ArrayList<>();

    public VideoPreviewLayout(Context context) {
        super(context);
    }
}
