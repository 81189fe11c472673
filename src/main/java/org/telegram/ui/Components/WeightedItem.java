package org.telegram.ui.Components;

/** A list item with a weight; the heavier items are listed first. */
public class WeightedItem {
    public float weight;
}
