package app.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A container of a grid; {@link #contentView} is the view that shows the grid's content. */
public class GridHost extends FrameLayout {
    public View contentView;

    public GridHost(Context context) {
        super(context);
    }
}
