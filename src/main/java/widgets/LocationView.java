package widgets;

import android.content.Context;
import android.widget.FrameLayout;

/** An entity of the story editor that shows a place through its marker. */
public abstract class LocationView extends FrameLayout {
    public LocationInfo location;
    public LocationMarker marker;

    public LocationView(Context context) {
        super(context);
    }

    /** Sizes the view to its marker again. */
    public abstract void updateLayout();
}
