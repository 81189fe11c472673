package app.chat;

import android.app.AlertDialog;
import android.view.View;

import app.pelnerio.android.R;

import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.Components.rs;

/** The menu of one button of a page's button row: what a press does, its look, its removal. */
public final class ButtonMenu {
    private AlertDialog dialog;

    /** Opens the menu for the button that {@code action} edits, over {@code anchor}. */
    public void show(BlockAction action, View anchor) {
        dismiss();
        TL_keyboard.PageButton button = action.getButton();
        if (button == null) {
            return;
        }
        boolean link = button.style != null && button.style.link;
        CharSequence[] items = {
                anchor.getContext().getString(R.string.PageButtonSetLink),
                anchor.getContext().getString(R.string.PageButtonSetCopy),
                anchor.getContext().getString(link ? R.string.PageButtonShowAsButton : R.string.PageButtonShowAsLink),
                anchor.getContext().getString(R.string.PageButtonRemove)
        };
        dialog = new AlertDialog.Builder(anchor.getContext())
                .setItems(items, (d, which) -> {
                    switch (which) {
                        case 0:
                            prompt(anchor, button.type instanceof TL_keyboard.TL_inlineButtonTypeUrl ? ((TL_keyboard.TL_inlineButtonTypeUrl) button.type).url : "",
                                    new LinkButtonCallback(action, 0));
                            break;
                        case 1:
                            prompt(anchor, button.type instanceof TL_keyboard.TL_inlineButtonTypeCopy ? ((TL_keyboard.TL_inlineButtonTypeCopy) button.type).copy_text : "",
                                    new LinkButtonCallback(action, 1));
                            break;
                        case 2:
                            new DelegateRunnable(action, !link, 1).run();
                            break;
                        default:
                            action.removeButton();
                            break;
                    }
                })
                .show();
    }

    /** Closes the menu when it is open. */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Asks for a text that starts as {@code text}; OK hands it to {@code callback}. */
    private static void prompt(View anchor, String text, rs callback) {
        EditText2 field = new EditText2(anchor.getContext());
        field.setText(text);
        new AlertDialog.Builder(anchor.getContext())
                .setView(field)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.a(field.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
