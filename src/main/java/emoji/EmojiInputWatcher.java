package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps the emoji of a text field drawn: the field is redrawn after each change. */
public class EmojiInputWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.invalidate();
    }
}
