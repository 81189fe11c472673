package editor;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.FrameLayout;

/** An editor of a text on a picture: the text, and the state the editor is in. */
public abstract class TextEditorView extends FrameLayout {
    /** The text edited; its typeface is set by family name. */
    public static class PaintTextView extends EditText {
        public PaintTextView(Context context) {
            super(context);
        }

        public void setTypeface(String familyName) {
            setTypeface(Typeface.create(familyName, Typeface.NORMAL));
        }
    }

    public final int currentAccount;
    public final PaintTextView textView;
    public EditorStateView currentState;

    public TextEditorView(Context context, int currentAccount) {
        super(context);
        this.currentAccount = currentAccount;
        textView = new PaintTextView(context);
        addView(textView);
    }

    /** Shows what the current state allows, after a change of the text's settings. */
    public abstract void updateState(boolean animated);
}
