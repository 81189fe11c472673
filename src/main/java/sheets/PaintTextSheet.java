package sheets;

import android.content.Context;
import android.widget.FrameLayout;

import editor.EditorStateView;
import editor.TextEditorView;

/** The sheet that edits the text of a drawing: the text, and the state the editor is in. */
public abstract class PaintTextSheet extends FrameLayout {
    public final int currentAccount;
    public final TextEditorView.PaintTextView textView;
    public EditorStateView currentState;

    public PaintTextSheet(Context context, int currentAccount) {
        super(context);
        this.currentAccount = currentAccount;
        textView = new TextEditorView.PaintTextView(context);
        addView(textView);
    }

    /** Shows what the current state allows, after a change of the text's settings. */
    public abstract void updateState(boolean animated);
}
