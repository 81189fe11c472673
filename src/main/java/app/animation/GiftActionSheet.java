package app.animation;

import org.telegram.tgnet.tl.TL_stars;

/** The sheet of a unique gift's actions, which sends the gift on to another peer with a message. */
public abstract class GiftActionSheet {
    /**
     * Sends {@code gift} to {@code peerId} with {@code message}; {@code hideName}: the peer is not
     * told who sent it.
     */
    public abstract void sendGift(long peerId, TL_stars.TL_starGiftUnique gift, CharSequence message, boolean hideName);
}
