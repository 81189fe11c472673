/*
 * Forwards a click to the owning SectionListView's callback as a primary or secondary action,
 * picked by the mode fixed at construction.
 */
package app.ui.listeners;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final int mode;
    public final SectionListView owner;

    public OwnerClickListener(SectionListView sectionListView, int mode) {
        this.mode = mode;
        this.owner = sectionListView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SectionListView sectionListView = this.owner;
                // Mode 0 sends an empty string when no item is set.
                sectionListView.callback.onPrimaryAction(sectionListView.item == null ? "" : sectionListView.item.E);
                return;

            // Every nonzero mode reads item.E with no null check, so it assumes item is set.
            default:
                SectionListView listView = this.owner;
                listView.callback.onSecondaryAction(listView.item.E);
                return;
        }
    }
}
