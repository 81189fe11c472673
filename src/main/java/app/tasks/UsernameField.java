package app.tasks;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** The one-line field a name is typed in; the keyboard's action is "done". */
public class UsernameField extends EditText {

    public UsernameField(Context context) {
        super(context);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(UsernameRegistry.MAX_LENGTH + 1)});
    }
}
