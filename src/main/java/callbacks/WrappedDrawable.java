package callbacks;

import badges.BadgeBase;
import org.telegram.ui.Cells.ListCell;

/** A badge drawn inside a list cell, with the cell as its callback. */
public class WrappedDrawable extends BadgeBase {
    public WrappedDrawable(ListCell cell) {
        setCallback(cell);
    }
}
