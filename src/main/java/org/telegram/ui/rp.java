package org.telegram.ui;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicReference;

/** A step run after a text edit; {@code kind} says what it does with the field. */
public final class rp implements Runnable {
    private final Object owner;
    private final EditText field;
    private final AtomicReference<?> source;
    private final int kind;

    public rp(Object owner, EditText field, AtomicReference<?> source, int kind) {
        this.owner = owner;
        this.field = field;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28: {
                // The field keeps the text of its source: an edit is undone once it has finished.
                CharSequence text = (CharSequence) source.get();
                if (text != null && !TextUtils.equals(field.getText(), text)) {
                    field.setText(text);
                    field.setSelection(field.length());
                }
                return;
            }
            default:
                return;
        }
    }
}
