package app.chat;

/**
 * The moving selection of a page's text field: while code sets the selection itself,
 * {@link #updatingSelection} is raised so that the move is not taken for the user's.
 */
public class SpringAnimator {
    public boolean updatingSelection;
}
