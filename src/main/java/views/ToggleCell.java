package views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A cell with an icon that shows or hides with its toggle. */
public class ToggleCell extends FrameLayout {
    public final ImageView iconView;

    public ToggleCell(Context context) {
        super(context);
        iconView = new ImageView(context);
        addView(iconView);
    }
}
