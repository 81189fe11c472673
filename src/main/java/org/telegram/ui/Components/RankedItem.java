package org.telegram.ui.Components;

/** A list item with a rank; the higher ranks are listed first. */
public class RankedItem {
    public int rank;
}
