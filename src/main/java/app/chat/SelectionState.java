package app.chat;

import java.util.ArrayList;

/** The items currently selected on a page. */
public final class SelectionState {
    public final ArrayList items = new ArrayList<>();
}
