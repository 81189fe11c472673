package org.telegram.ui.Cells;

/** How far a cell's animation has gone (0 to 1). */
public class CellAnimationState {
    public float progress;
}
