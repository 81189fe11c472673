package app.callbacks;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import layout.LayoutHelper;

/** A row with a check mark. */
public class CheckableCell extends FrameLayout {
    public final CheckBox checkBox;

    public CheckableCell(Context context) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox, LayoutHelper.createFrame(-2f, -2f));
    }

    /** Checks or unchecks the row; {@code animated}: the mark changes with its animation. */
    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
        if (!animated) {
            checkBox.jumpDrawablesToCurrentState();
        }
    }
}
