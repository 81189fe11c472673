package org.telegram.ui.Components;

/** An item of an {@link e01}'s horizontal list. */
public class a01 {
}
