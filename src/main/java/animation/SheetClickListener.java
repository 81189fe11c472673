package animation;

import android.view.View;

import app.animation.TwoStepPasswordFlow;

/** Taps on the views of a gift sheet, chosen by {@code kind}: 9, the button of the upgrade preview, goes back to the gift. */
public final class SheetClickListener implements View.OnClickListener {
    public final TwoStepPasswordFlow sheet;
    public final int kind;

    public SheetClickListener(TwoStepPasswordFlow sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            sheet.switchPage(0, true, null);
        }
    }
}
