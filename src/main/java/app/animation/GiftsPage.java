package app.animation;

/** The gifts page of a profile: its list of the profile's gifts. */
public abstract class GiftsPage {
    public GiftListAdapter listAdapter;
}
