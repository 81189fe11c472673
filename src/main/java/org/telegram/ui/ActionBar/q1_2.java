package org.telegram.ui.ActionBar;

/** Told which button of a {@link t1_2} dialog was pressed. */
public interface q1_2 {
    void h(t1_2 dialog, int which);
}
