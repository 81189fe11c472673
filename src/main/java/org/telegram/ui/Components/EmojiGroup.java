package org.telegram.ui.Components;

import java.util.ArrayList;

/** The custom emoji of the texts one view draws, as {@link EmojiSpan#update} collects them. */
public class EmojiGroup {
    public final ArrayList<EmojiSpan> entries = new ArrayList<>();
}
