package org.telegram.ui.ActionBar;

/** A {@link DialogButtonListener} with {@code onAction} as its onClick. */
public interface ActionListener extends DialogButtonListener {
    void onAction(ActionDialog dialog, int which);

    @Override
    default void onClick(ActionDialog dialog, int which) {
        onAction(dialog, which);
    }
}
