package app.views;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/** The field of a caption: a frame holding its text input. */
public class CaptionField extends FrameLayout {
    private final EditText editText;

    public CaptionField(Context context) {
        super(context);
        editText = new EditText(context);
        addView(editText);
    }

    /** The text input of the field. */
    public EditText getEditText() {
        return editText;
    }
}
