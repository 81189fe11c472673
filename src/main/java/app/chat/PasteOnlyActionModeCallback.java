/*
 * All the work happens in onPrepareActionMode, which runs each time the menu is prepared. When the
 * owner has text it returns false and leaves the menu as it is. Otherwise it removes every item
 * except paste and paste-as-plain-text. The remaining callbacks accept creation and handle no
 * clicks.
 */
package app.chat;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** Action mode callback that offers only paste actions while the field is empty. */
public final class PasteOnlyActionModeCallback implements ActionMode.Callback {

    public final EditText2 owner;

    public PasteOnlyActionModeCallback(EditText2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false leaves clicks on the remaining items to the default handling.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if (owner.length() != 0) {
            return false;
        }
        // Iterates from the end so removing an item does not shift the items still to be checked.
        for (int i = menu.size() - 1; i >= 0; --i) {
            int id = menu.getItem(i).getItemId();
            if (id != android.R.id.paste && id != android.R.id.pasteAsPlainText) {
                menu.removeItem(id);
            }
        }
        return true;
    }
}
