/*
 * Wraps a drawable so that each invalidateSelf also invalidates the given list cell, which redraws
 * the cell whenever the drawable changes.
 */
package org.telegram.ui.Wallet;

import callbacks.WrappedDrawable;
import org.telegram.ui.Cells.ListCell;

public final class InvalidatingDrawable extends WrappedDrawable {
    public final ListCell view;

    public InvalidatingDrawable(ListCell cell, ListCell view) {
        super(cell);
        this.view = view;
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        this.view.invalidate();
    }
}
