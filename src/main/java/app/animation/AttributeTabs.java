package app.animation;

/** The tabs of a gift's traits: 0 models, 1 backdrops, 2 patterns; {@link #selectedTab} is the one open. */
public class AttributeTabs {
    public int selectedTab;
}
