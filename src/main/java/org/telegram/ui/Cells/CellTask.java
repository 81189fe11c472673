package org.telegram.ui.Cells;

import org.telegram.ui.ActionBar.ThemeEntry;

/** A task of a cell posted to the UI thread, by kind; 8 shows a theme whose file was read on its cell. */
public final class CellTask implements Runnable {
    public final int kind;
    public final Object cell;
    public final Object data;

    public CellTask(int kind, Object cell, Object data) {
        this.kind = kind;
        this.cell = cell;
        this.data = data;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((PhotoCell) cell).setTheme((ThemeEntry) data);
                break;
        }
    }
}
