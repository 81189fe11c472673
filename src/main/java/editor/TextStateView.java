package editor;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

import app.fonts.FontOption;

/** The typing state of an editor: the text being typed. */
public class TextStateView extends EditorStateView {
    public final EditText textView;

    public TextStateView(Context context) {
        super(context);
        textView = new EditText(context);
        addView(textView);
    }

    /** Types on in {@code font}. */
    public void setTypeface(FontOption font) {
        textView.setTypeface(Typeface.create(font.name, Typeface.NORMAL));
    }
}
