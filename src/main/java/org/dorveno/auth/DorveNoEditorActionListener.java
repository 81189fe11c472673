package org.dorveno.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The handler's result is returned as is, and true tells the TextView the action was consumed.
 * Types 0 and 1 need a DorveNoNameActivity target, and any other type needs a DorveNoRecoverView.
 */
public final class DorveNoEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final Object target;

    public DorveNoEditorActionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return ((DorveNoNameActivity) this.target).onFirstNameEditor(textView, i, keyEvent);
            case 1:
                return ((DorveNoNameActivity) this.target).onLastNameEditor(textView, i, keyEvent);
            default:
                if (i == EditorInfo.IME_ACTION_DONE) {
                    ((DorveNoRecoverView) this.target).onButton();
                    return true;
                }
                return false;
        }
    }
}
