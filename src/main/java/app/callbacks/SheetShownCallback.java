package app.callbacks;

import org.telegram.ui.Components.Bulletin;

/** Where the bulletins of a {@link StarGiftUniqueSheet} go (kind 0): above its message field. */
public final class SheetShownCallback implements Bulletin.Delegate {
    public final StarGiftUniqueSheet sheet;
    public final int kind;

    public SheetShownCallback(StarGiftUniqueSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public int getBottomOffset() {
        return Math.round(sheet.insetsHandler.getBottomOffset() + sheet.inputIsland.getInputBubbleHeight());
    }
}
