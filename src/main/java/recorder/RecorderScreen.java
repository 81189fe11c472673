package recorder;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * The story editor's screen: the preview, the caption field, the controls and the overlays over
 * and under them, as the keyboard moves them.
 */
public abstract class RecorderScreen {
    /** The height of the system bar at the bottom, in pixels. */
    public int bottomInset;
    /** The editor open over the preview (a text editor page, for one), or null. */
    public Object currentEditor;
    public AnimatorSet keyboardAnimator;
    public View previewView;
    public View captionEdit;
    public View controlsView;
    public View headerView;
    public View footerView;
    /** Whether the header and footer stay while the keyboard is open. */
    public boolean keepOverlaysVisible;
    /** Whether the keyboard was open when last measured. */
    public boolean keyboardVisible;

    /** Readies the views for a change of the keyboard. */
    public abstract void prepareKeyboardAnimation();

    /** Shows or hides the overlays as the state says. */
    public abstract void updateOverlays();

    public abstract void toggleEditMode(boolean edit);

    /** Called when the keyboard opened or closed. */
    public abstract void onKeyboardStateChanged();
}
