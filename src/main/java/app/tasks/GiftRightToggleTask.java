/*
 * Toggles one business-bot right chosen by kind, shows its new value on the tapped row's cell with
 * animation, then redraws the fragment's list and calls checkDone(true). Kinds 0 to 4 cover the
 * gift and star rights, and any other value flips edit_username. Each flip uses ^= true, so the
 * flag inverts in place and the new value is what reaches setChecked.
 */
package app.tasks;

import android.view.View;

import org.telegram.ui.Cells.GiftToggleCell;

public final class GiftRightToggleTask implements Runnable {
    public final int kind;
    public final BusinessRightsFragment owner;
    /**
     * Must be a GiftToggleCell, because it is cast without a check when the task runs.
     */
    public final View view;

    public GiftRightToggleTask(BusinessRightsFragment owner, View view, int kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run()
    {
        BusinessRightsFragment fragment;
        switch (kind)
        {
            case 0:
                fragment = owner;
                // The getClass() call only forces a null check on the fragment before its fields
                // are used.
                fragment.getClass();

                ((GiftToggleCell) this.view).setChecked(
                        fragment.rights.view_gifts ^= true,
                        true);
                // The refresh and checkDone run after the cell has been updated; e.g. view_gifts
                // true becomes false, the cell shows unchecked, and then the list is rebuilt.
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
            return;
            case 1:
                fragment = owner;
                fragment.getClass();

                ((GiftToggleCell) this.view).setChecked(
                        fragment.rights.sell_gifts ^= true,
                        true);
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
            return;
            case 2:
                fragment = owner;
                fragment.getClass();

                ((GiftToggleCell) this.view).setChecked(
                        fragment.rights.change_gift_settings ^= true,
                        true);
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
            return;
            case 3:
                fragment = owner;
                fragment.getClass();

                ((GiftToggleCell) this.view).setChecked(
                        fragment.rights.transfer_and_upgrade_gifts ^= true,
                        true);
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
            return;
            case 4:
                fragment = owner;
                fragment.getClass();

                ((GiftToggleCell) this.view).setChecked(
                        fragment.rights.transfer_stars ^= true,
                        true);
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
            return;
            default:
                fragment = owner;
                fragment.getClass();

                ((GiftToggleCell) this.view).setChecked(
                        fragment.rights.edit_username ^= true,
                        true);
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
        }
    }

}
