package app.chat;

import android.app.AlertDialog;
import android.content.Context;

import editor.EditorCallback;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** Asks the user for a text. */
public final class ComposeHost {
    private ComposeHost() {
    }

    /**
     * Shows a dialog with a text field that starts with {@code text}; OK hands the entered text to
     * {@code callback}.
     */
    public static void showTextInput(Context context, String text, EditorCallback callback, ThemeDelegate resourcesProvider) {
        EditText2 field = new EditText2(context);
        field.setText(text);
        new AlertDialog.Builder(context)
                .setView(field)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onText(field.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
