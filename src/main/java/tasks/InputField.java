package tasks;

import android.content.Context;
import android.widget.EditText;

/** A field the user types an answer into. */
public class InputField extends EditText {
    public InputField(Context context) {
        super(context);
    }
}
