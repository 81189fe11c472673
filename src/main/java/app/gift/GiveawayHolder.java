package app.gift;

/** A row of a giveaway's screen, with the screen it belongs to ({@link #screenRef}, null once that closed). */
public class GiveawayHolder {
    public ScreenRef screenRef;

    public GiveawayHolder(ScreenRef screenRef) {
        this.screenRef = screenRef;
    }
}
