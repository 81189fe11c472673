/*
 * Turns saved-gift rows into checkable grid cells and, when a row's H is a GiftListAdapter,
 * attaches a long-press action that leads to a delete confirmation. The delete request itself is
 * built by confirmDelete, and a CallbackDispatcher sends it when the dialog's positive button is
 * pressed.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.animation.CallbackDispatcher;
import app.animation.GiftListAdapter;
import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.DialogButtonListener;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;
import org.telegram.ui.Components.i31;

/**
 * Rows of saved gifts in a gift sheet's grid ({@link GiftSheetGiftCell}): the gift's title, checked
 * when picked; a long press picks the gift and offers to delete it from the list it is in.
 */
public class GiftCellFactory extends ListItemFactory {
    static {
        // Runs once, when the class is first loaded, so one shared instance is handed to register.
        register(new GiftCellFactory());
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        return new GiftSheetGiftCell(context);
    }

    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        GiftSheetGiftCell cell = (GiftSheetGiftCell) view;
        i31 row = (i31) item;
        TL_stars.SavedStarGift gift = (TL_stars.SavedStarGift) row.G;
        // A row whose gift has no inner gift object gets null text, so the check box shows no
        // title.
        cell.checkBox.setText(gift.gift != null ? gift.gift.title : null);
        // Passing false stops the check from animating when a recycled cell is bound to a new row.
        cell.setChecked(row.e, false);
        // Cells are recycled, so the else branch must clear the listener; otherwise a cell reused
        // for a row without a GiftListAdapter would keep the previous row's long-press action.
        if (row.H instanceof GiftListAdapter) {
            GiftListAdapter list = (GiftListAdapter) row.H;
            // indexOf gives -1 when the gift is not in list.items. The lambda captures the cell,
            // list and gift, so the dialog acts on the gift bound at this moment.
            cell.setOnLongClickListener(new ItemLongClickListener(list, list.items.indexOf(gift), () -> confirmDelete(cell.getContext(), list, gift)));
        } else {
            cell.setOnLongClickListener(null);
        }
    }

    /**
     * Asks before deleting {@code gift} of {@code list}'s owner; the Delete button sends the request
     * (CallbackDispatcher mode 1) and shows progress until the reply.
     */
    private static void confirmDelete(Context context, GiftListAdapter list, TL_stars.SavedStarGift gift) {
        TL_stars.InputSavedStarGift input;
        // A nonzero msg_id identifies the gift by its message; otherwise it is identified by the
        // owner's input peer, resolved from list.dialogId, together with saved_id.
        if (gift.msg_id != 0) {
            TL_stars.TL_inputSavedStarGiftUser userGift = new TL_stars.TL_inputSavedStarGiftUser();
            userGift.msg_id = gift.msg_id;
            input = userGift;
        } else {
            TL_stars.TL_inputSavedStarGiftChat chatGift = new TL_stars.TL_inputSavedStarGiftChat();
            chatGift.peer = MessagesController.getInstance(list.currentAccount).getInputPeer(list.dialogId);
            chatGift.saved_id = gift.saved_id;
            input = chatGift;
        }
        // The request is prepared before the dialog opens, and its onClick is wired to the Delete
        // button. Cancel only dismisses the dialog, so nothing is sent.
        CallbackDispatcher delete = new CallbackDispatcher(list, input, list.dialogId, 1);
        ActionDialog dialog = new ActionDialog(context);
        dialog.title = LocaleController.getString(R.string.GiftDeleteTitle, null);
        dialog.message = LocaleController.getString(R.string.GiftDeleteText, null);
        new AlertDialog.Builder(dialog)
                .setPositiveButton(LocaleController.getString(R.string.GiftDeleteButton, null), (DialogButtonListener) delete::onClick)
                .setNegativeButton(LocaleController.getString(R.string.Cancel, null), (shown, which) -> shown.dismiss())
                .show();
    }
}
