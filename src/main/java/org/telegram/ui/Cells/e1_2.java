package org.telegram.ui.Cells;

/** The long press check of a message cell's button; see DispatchTask kind 19. */
public class e1_2 {
    public final p1_2 a;

    public e1_2(p1_2 a) {
        this.a = a;
    }
}
