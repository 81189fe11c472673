package app.callbacks;

/** A settings page whose header follows its list's scroll. */
public interface SettingsPage {
    /** Moves the page's header for the list's new scroll position. */
    void updateScroll();
}
