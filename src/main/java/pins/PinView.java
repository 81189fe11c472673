package pins;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/** The label of a pinned item, which its parent may draw at a position of its own choosing. */
public class PinView extends TextView {

    public PinView(Context context) {
        super(context);
    }

    /** Draws the label onto {@code canvas} at the canvas's origin, without the parent's placement. */
    public void drawContent(Canvas canvas) {
        draw(canvas);
    }
}
