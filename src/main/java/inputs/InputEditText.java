package inputs;

import android.content.Context;

import org.telegram.ui.Components.EditTextBoldCursor;

/** The text field of the app's input rows. */
public class InputEditText extends EditTextBoldCursor {

    public InputEditText(Context context) {
        super(context);
    }
}
