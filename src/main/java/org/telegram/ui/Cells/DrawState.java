package org.telegram.ui.Cells;

/** What a cell hands the parts it draws for one frame. */
public class DrawState {
    /**
     * How far a running layout transition has got, 0 to 1; parts that move or fade between two
     * layouts draw at this point between them.
     */
    public float progress = 1f;
}
