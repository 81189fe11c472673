package org.telegram.ui.ActionBar;

/** Told which dialog was picked. */
public interface ActionBarListener {
    void onDialogSelected(long selectedDialogId);
}
