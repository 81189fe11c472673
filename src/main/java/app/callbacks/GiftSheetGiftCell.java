package app.callbacks;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

/** A gift in the grid of a gift sheet, with a check that marks it picked. */
public class GiftSheetGiftCell extends FrameLayout {
    public final CheckBox checkBox;

    public GiftSheetGiftCell(Context context) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox);
    }

    /** Shows the gift picked or not; {@code animated} lets the check animate. */
    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
        if (!animated) {
            checkBox.jumpDrawablesToCurrentState();
        }
    }
}
