package app.components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Cells.j3;

/** A row whose field ({@link #inputCell}) can be filled from the clipboard. */
public abstract class ClipboardHolder extends FrameLayout {
    public final j3 inputCell;

    public ClipboardHolder(Context context) {
        super(context);
        inputCell = new j3(context);
        addView(inputCell);
    }
}
