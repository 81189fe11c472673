package org.telegram.ui.Cells;

/** What a message cell asks of the screen that shows it. */
public interface MessageListener {
    /** The "open page" button of a message that is one part of a longer page. */
    void onOpenPage(ChatCell cell);

    /** Whether the cell's part of {@code type} (7: the open-page button) is to be highlighted now. */
    boolean shouldHighlight(ChatCell cell, int type);
}
