package org.telegram.ui.ActionBar;

/** Told which button of an {@link ActionDialog} was pressed; the dialog is handed as one. */
public interface DialogButtonListener extends AlertClickListener {
    void onClick(ActionDialog dialog, int which);

    @Override
    default void onClick(ActionSheet dialog, int which) {
        onClick((ActionDialog) dialog, which);
    }
}
