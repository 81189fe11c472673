package org.telegram.ui.Components;

/** A list item with a count; the higher counts are listed first. */
public class CountedItem {
    public int count;
}
