package app.callbacks;

import app.animation.GiftOfferSheet;

import org.telegram.messenger.z10;

/** Told a value an offer sheet's picker chose, by {@code kind}: 8 takes it as the offer's duration, in seconds. */
public final class OfferSheetCallback implements z10<Integer> {
    public final GiftOfferSheet sheet;
    public final int kind;

    public OfferSheetCallback(GiftOfferSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void a(Integer value) {
        if (kind == 8) {
            sheet.selectedDuration = value;
            sheet.updateDuration();
        }
    }
}
