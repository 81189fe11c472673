package animation;

import org.telegram.tgnet.tl.TL_stars;

/** Told which gift the user picked. */
public interface GiftPickHandler {
    void onGiftPicked(TL_stars.StarGift gift, boolean animated);
}
