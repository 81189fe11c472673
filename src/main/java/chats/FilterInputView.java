package chats;

import android.content.Context;
import android.widget.FrameLayout;

import inputs.InputEditText;

import org.telegram.messenger.ResultCallback2;

/** A field that filters a list; typed text goes to {@link #textCallback}, text set by code does not. */
public class FilterInputView extends FrameLayout {
    public final InputEditText editText;
    public ResultCallback2 textCallback;
    public boolean ignoreTextChange;

    public FilterInputView(Context context) {
        super(context);
        editText = new InputEditText(context);
        addView(editText);
    }
}
