package org.telegram.ui.ActionBar;

/** Told which button of an {@link AlertDialog} was pressed. */
public interface AlertClickListener {
    void onClick(ActionSheet dialog, int which);
}
