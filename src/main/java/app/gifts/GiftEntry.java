package app.gifts;

import org.telegram.tgnet.tl.TL_stars;

/** A gift offered in a picker. */
public class GiftEntry {
    public final TL_stars.StarGift gift;

    public GiftEntry(TL_stars.StarGift gift) {
        this.gift = gift;
    }
}
