package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

/**
 * A user or chat row of a picker, with a check. {@code P}: the row can't be picked (its user
 * restricts it), so a tap shakes it instead.
 */
public class g4_2 extends FrameLayout {
    public final CheckBox checkBox;
    public boolean P;
    private Object object;

    public g4_2(Context context) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox);
    }

    /** Shows {@code object}: a user or a chat. */
    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** Shows the row picked or not. */
    public void c(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
        if (!animated) {
            checkBox.jumpDrawablesToCurrentState();
        }
    }
}
