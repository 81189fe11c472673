/*
 * Passes an EditText2's text events on to its listener and follows the owner's ignoreChanges flag,
 * which it also sets itself while editing the text. After a change it may reapply rich spans and
 * strip line breaks from single-line fields. Every change also marks the owner as changed and
 * updates whether long-click is allowed.
 */
package app.chat;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextWatcher implements TextWatcher {

    public final EditText2 owner;

    public EditTextWatcher(EditText2 owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        EditText2 owner = this.owner;
        if (!owner.ignoreChanges && owner.listener != null) {
            if (owner.spansEnabled && s.length() > 0) {
                RichTextUtils.applySpans(s, 0, s.length(), 1, true, owner.spanOptions);
            }
            if (!owner.multiline && !owner.allowNewLines && !owner.keepLineBreaks) {
                // Set before deleting, so the watcher callbacks set off by s.delete see
                // ignoreChanges and report nothing.
                owner.ignoreChanges = true;
                // Strip line breaks, scanning from the end
                boolean isDetached = false;
                // Walking backwards keeps the indices still to be checked valid after each delete.
                for (int n = s.length() - 1; n >= 0; --n) {
                    if (s.charAt(n) == '\n') {
                        s.delete(n, n + 1);
                        isDetached = true;
                    }
                }
                owner.ignoreChanges = false;
                // Text that lost line breaks is reported through onDetached instead of
                // onTextEdited.
                if (isDetached) {
                    owner.listener.onDetached(owner);
                } else {
                    owner.listener.onTextEdited(s);
                }
            } else {
                owner.listener.onTextEdited(s);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        EditText2 owner = this.owner;
        if (!owner.ignoreChanges && owner.listener != null) {
            owner.listener.onScrolled(count, after);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText2 owner = this.owner;
        // A pure deletion (characters removed, none inserted) stamps lastDeleteTime; this and the
        // lines below run even while ignoreChanges is set.
        if (before > 0 && count == 0) {
            owner.lastDeleteTime = SystemClock.uptimeMillis();
        }
        owner.textChanged = true;
        owner.onTextUpdated();
        // Long-click stays enabled only while the field is empty.
        owner.setLongClickable(owner.length() == 0);
    }
}
