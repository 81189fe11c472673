package app.screens;

/** The screen that shows the rows of a {@link ClickActions}: it opens a user and redraws the rows when they change. */
public interface ClickHandler {
    /** Opens the user {@code userId}. */
    void onUserClick(long userId);

    /** The rows changed: shows them again. */
    void refresh();
}
