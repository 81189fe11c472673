package holders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The content of a list cell, with an indicator that hides once the cell is done. */
public class CellContent extends FrameLayout {
    public final View indicatorView;

    public CellContent(Context context) {
        super(context);
        indicatorView = new View(context);
        addView(indicatorView);
    }
}
