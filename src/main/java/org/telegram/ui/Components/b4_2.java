package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * A column of a picker sheet, chosen by {@code kind}: 2 holds the number picker {@code picker} and,
 * as it is measured, makes the picker 3 rows tall in landscape and 5 in portrait.
 */
public class b4_2 extends LinearLayout {
    public final va0 picker;
    public final int kind;
    private boolean ignoreLayout;

    public b4_2(Context context, va0 picker, int kind) {
        super(context);
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (kind == 2) {
            ignoreLayout = true;
            picker.setItemCount(AndroidUtilities.displaySize.x > AndroidUtilities.displaySize.y ? 3 : 5);
            ignoreLayout = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void requestLayout() {
        if (ignoreLayout) {
            return;
        }
        super.requestLayout();
    }
}
