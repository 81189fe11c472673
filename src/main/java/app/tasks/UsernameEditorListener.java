/*
 * Handles the done action of a username input. The name must be 1 to 32 characters and must not be
 * used by another entry in the registry chosen by type, where previous is the entry being edited,
 * so its own name is allowed. A rejected name shakes the field; a taken name also shows an error
 * and reports TRUE to resultCallback. An accepted name goes to onSubmit, the dialog in sheets[0]
 * is dismissed and cleared from Callback.activeDialog if it is the active one, and focus moves to
 * focusView.
 */
package app.tasks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.ResultCallback2;

public final class UsernameEditorListener implements TextView.OnEditorActionListener {
    public final UsernameField editText;
    public final ResultCallback2 onSubmit;
    public final View focusView;
    public final callbacks.ResultSink resultCallback;
    public final int type;
    public final UsernameInfo previous;
    public final TextView errorView;
    /**
     * Only slot 0 is read, and only at the time of the action, so the dialog can be stored there
     * after this listener exists.
     */
    public final org.telegram.ui.ActionBar.ActionBarDialog[] sheets;

    public UsernameEditorListener(
            UsernameField editText,
            int type,
            UsernameInfo previous,
            TextView errorView,
            callbacks.ResultSink resultCallback,
            ResultCallback2 onSubmit,
            org.telegram.ui.ActionBar.ActionBarDialog[] sheets,
            View focusView)
    {
        super();
        this.editText = editText;
        this.type = type;
        this.previous = previous;
        this.errorView = errorView;
        this.resultCallback = resultCallback;
        this.onSubmit = onSubmit;
        this.sheets = sheets;
        this.focusView = focusView;
    }

    @Override
    public final boolean onEditorAction(
            TextView textView, int i, KeyEvent keyEvent)
    {
        // 6 is the "done" editor action.
        if (i == 6) {
            UsernameField field = editText;
            String string = field.getText().toString();
            // Accepts 1 to 32 characters; an empty field or e.g. 33 characters only shakes the
            // field, and the action is still consumed.
            if (string.length() > 0 && string.length() <= 32) {
                UsernameRegistry registry = UsernameRegistry.getInstance(type);
                UsernameInfo previous = this.previous;
                // With no previous entry, -1 is compared, so a found entry counts as taken unless
                // its id is -1; when editing, the entry's own name still passes.
                int previousId = previous == null ? -1 : previous.id;
                UsernameInfo existing = registry.find(string);
                // The name is already taken by another entry.
                if (existing != null && existing.id != previousId)
                {
                    org.telegram.messenger.AndroidUtilities.shakeView(field);
                    String string2 = LocaleController.getString(
                            2131752661, null);
                    this.errorView.setText(string2);
                    // The method returns true, so the action is consumed; since dismiss is never
                    // reached, the dialog stays open for another try.
                    this.resultCallback.onResult(Boolean.TRUE);
                    return true;
                }
                this.onSubmit.onResult(string);
                org.telegram.ui.ActionBar.ActionBarDialog[] actionBarDialogArr = this.sheets;
                org.telegram.ui.ActionBar.ActionBarDialog currentDialog = actionBarDialogArr[0];
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                // Compared after dismissing, so the static reference is cleared only while it
                // still points at this dialog.
                if (actionBarDialogArr[0] == Callback.activeDialog) {
                    Callback.activeDialog = null;
                }
                View view = this.focusView;
                if (view != null) {
                    view.requestFocus();
                }
                return true;
            }
            org.telegram.messenger.AndroidUtilities.shakeView(field);
            return true;
        }
        // Other editor actions return false and are left to the default handling.
        return false;
    }
}
