package org.telegram.messenger;

import java.util.ArrayList;

/** The dialogs a list shows, in order. */
public class DialogList {
    public final ArrayList<DialogEntry> dialogs = new ArrayList<>();
}
