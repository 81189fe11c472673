package app.animation;

/** A gift of a list, by its id; 0 or less for a row that stands for no gift. */
public class GiftItem {
    public final long id;

    public GiftItem(long id) {
        this.id = id;
    }
}
