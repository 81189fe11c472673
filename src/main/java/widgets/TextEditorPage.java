package widgets;

import android.widget.EditText;

/** An editor page with a text field. */
public interface TextEditorPage {
    EditText getEditText();
}
