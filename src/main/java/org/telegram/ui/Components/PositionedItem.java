package org.telegram.ui.Components;

/** A list item placed at a position along its list; items are listed by ascending position. */
public class PositionedItem {
    public float position;
}
