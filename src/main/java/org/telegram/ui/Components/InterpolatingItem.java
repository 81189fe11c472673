package org.telegram.ui.Components;

/** A slot of an {@link InterpolatingView} that moves between two values. */
public class InterpolatingItem {
}
