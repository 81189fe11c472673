package app.chat;

import android.content.Context;
import android.text.TextWatcher;

import java.util.ArrayList;

import org.telegram.ui.Components.EditTextBoldCursor;

/** The editing field of a page block; its text can be replaced without telling its watchers. */
public class EditText2 extends EditTextBoldCursor {
    private final ArrayList<TextWatcher> watchers = new ArrayList<>();

    public EditText2(Context context) {
        super(context);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        if (watchers != null) {
            watchers.add(watcher);
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        super.removeTextChangedListener(watcher);
        watchers.remove(watcher);
    }

    /** Sets the text while the watchers are detached, so none of them hears of the change. */
    public void setTextSilently(CharSequence text) {
        ArrayList<TextWatcher> detached = new ArrayList<>(watchers);
        for (TextWatcher watcher : detached) {
            super.removeTextChangedListener(watcher);
        }
        setText(text);
        for (TextWatcher watcher : detached) {
            super.addTextChangedListener(watcher);
        }
    }
}
