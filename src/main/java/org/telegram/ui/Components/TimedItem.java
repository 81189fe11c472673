package org.telegram.ui.Components;

/** A list item with a time; items are listed by ascending time. */
public class TimedItem {
    public long time;
}
