package app.giveaway;

import app.gift.ScreenRef;

/** A giveaway's screen as its rows keep it. */
public class GiveawayScreenRef implements ScreenRef {
    public final GiveawayScreen screen;

    public GiveawayScreenRef(GiveawayScreen screen) {
        this.screen = screen;
    }
}
