package org.telegram.ui.ActionBar;

/** {@link DialogButtonListener} under the name the dialogs' button callbacks use. */
public interface OnButtonClickListener extends DialogButtonListener {
}
