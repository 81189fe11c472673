package app.animation;

/** The sheet of an offer for a gift: how long the offer stays open, one of {@link #durations}, in seconds. */
public abstract class GiftOfferSheet {
    /** The durations an offer can have: 1, 3, 6, 12, 24 and 48 hours. */
    public static final int[] durations = {3600, 10800, 21600, 43200, 86400, 172800};

    public int selectedDuration = 86400;

    /** Shows {@link #selectedDuration} again. */
    public abstract void updateDuration();
}
