package charts;

import android.content.Context;
import android.view.View;

/** A view that draws a chart's path. */
public class PathView extends View {
    public PathView(Context context) {
        super(context);
    }
}
