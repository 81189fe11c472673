package inputs;

import android.content.Context;
import android.widget.FrameLayout;

import app.gift.MultiTextWatcher;

import org.telegram.messenger.ResultCallback2;

/** A row with a text field; typed text goes to {@link #textCallback}, text set by code does not. */
public class TextInputCell extends FrameLayout {
    public final InputEditText editText;
    public ResultCallback2 textCallback;
    /** True while code sets the text, so that the change is not reported. */
    public boolean ignoreTextChange;

    public TextInputCell(Context context) {
        super(context);
        editText = new InputEditText(context);
        addView(editText);
        editText.addTextChangedListener(new MultiTextWatcher(this, 1));
    }
}
