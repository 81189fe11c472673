package app.views;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

/** Edits a caption in a field whose text scrolls with an animation. */
public class CaptionEditor extends FrameLayout {
    /** The field the caption is typed in. */
    public CaptionField inputField;
    /** The running scroll animation of the field, or null. */
    public Animator scrollAnimator;
    /** Where the field's text is scrolled back to once the scroll animation ends. */
    public int savedScrollY;

    public CaptionEditor(Context context) {
        super(context);
    }
}
