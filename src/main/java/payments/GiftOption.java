package payments;

import org.telegram.tgnet.tl.TL_stars;

/** A gift that can be bought, as one option of a list. */
public class GiftOption {
    public final TL_stars.StarGift gift;

    public GiftOption(TL_stars.StarGift gift) {
        this.gift = gift;
    }
}
