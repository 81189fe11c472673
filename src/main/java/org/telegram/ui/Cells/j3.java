package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A cell with a text field ({@code d}), under its obfuscated name. */
public class j3 extends FrameLayout {
    public final EditText d;

    public j3(Context context) {
        super(context);
        d = new EditText(context);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
