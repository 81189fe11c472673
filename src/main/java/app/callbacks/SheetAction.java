package app.callbacks;

/**
 * The work of a {@link StarGiftUniqueSheet}, by kind: 0 the insets changed and 2 the gift's
 * preview changed its size, so the sheet places its views again; 1 the preview's content
 * changed, so it is drawn again.
 */
public final class SheetAction implements Runnable {
    public final StarGiftUniqueSheet sheet;
    public final int kind;

    public SheetAction(StarGiftUniqueSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            sheet.giftPreview.invalidate();
        } else {
            sheet.updateLayout();
        }
    }
}
