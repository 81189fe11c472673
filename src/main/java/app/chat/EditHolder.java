package app.chat;

import android.text.TextWatcher;
import android.widget.EditText;

/** A text field and the watcher that keeps its emoji drawn. */
public class EditHolder {
    public EditText editText;
    public TextWatcher textWatcher;
    /** The selection state of the page the field is on. */
    public SelectionState selection;
}
