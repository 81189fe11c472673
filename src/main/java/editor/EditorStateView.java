package editor;

import android.content.Context;
import android.widget.FrameLayout;

/** The state an editor is in (drawing, typing...), as a view over what it edits. */
public abstract class EditorStateView extends FrameLayout {

    public EditorStateView(Context context) {
        super(context);
    }
}
