package animation;

/** A list to pick a gift from. */
public interface GiftPickerList {
    /** Shows the list's rows again; {@code animated}: rows that changed move. */
    void update(boolean animated);
}
