package sheets;

import android.content.Context;

/** The text sheet of the drawing editor. */
public class PaintTextSheetView extends PaintTextSheet {

    public PaintTextSheetView(Context context, int currentAccount) {
        super(context, currentAccount);
    }

    @Override
    public void updateState(boolean animated) {
        textView.invalidate();
    }
}
