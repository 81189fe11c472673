package app.controls;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout of controls that fade in and out. */
public class ControlsLayout extends FrameLayout {
    /** Told of the controls' state. */
    public StateController stateController;

    public ControlsLayout(Context context) {
        super(context);
    }

    /** Told when the controls' hide animation has ended. */
    public interface StateController {
        void onHidden();
    }
}
