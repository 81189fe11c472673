package app.animation;

import android.content.Context;
import android.text.InputType;

import org.telegram.ui.Components.EditTextBoldCursor;

/** A field for an amount in digits. */
public class AmountEditText extends EditTextBoldCursor {

    public AmountEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
