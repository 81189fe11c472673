package app.chat;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A caption row of the page editor: a text that its block keeps apart, edited in a field. */
public class CaptionView extends ThemedLayout {
    /** The field; the row's {@link #node} has the id of the text as its {@link PageBlockNode#timestamp}. */
    public final EditText2 editText;
    /** Gets the text as it is edited. */
    public CaptionCallback callback;

    public CaptionView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        editText = new EditText2(context, resourcesProvider);
        editText.multiline = true;
        editText.listener = new TextEditListener(editable -> {
            if (node != null && callback != null) {
                callback.onCaptionChanged(node, editable.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
