package app.animation;

/** A row of a gift sheet's trait list, with the sheet it belongs to. */
public class PlayerHolder {
    public final GiftDetailsSheet sheet;

    public PlayerHolder(GiftDetailsSheet sheet) {
        this.sheet = sheet;
    }
}
