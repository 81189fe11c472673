package org.telegram.ui;

import java.util.ArrayList;

/**
 * The host of a rich message's blocks: it keeps the message's clickable items for access from
 * outside the touch path (accessibility, keys), and can disable the message.
 */
public class RichMessageListener {
    /** While set, the message has no selection and draws nothing filtered. */
    public boolean disabled;
    public final ArrayList<ClickableItem> handles = new ArrayList<>();

    public void setHandles(ArrayList<ClickableItem> items) {
        handles.clear();
        handles.addAll(items);
    }
}
