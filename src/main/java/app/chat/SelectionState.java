package app.chat;

import java.util.ArrayList;

/** The items currently selected on a page. */
public final class SelectionState {
    public final ArrayList items = new ArrayList<>();
    /** Set while code moves the field's selection, so that the move is not taken as the user's. */
    public boolean updatingSelection;
}
