package video;

import android.view.View;

/** Work of a {@link VideoController}, by kind. 3: the first frame is drawn, so the placeholder goes. */
public final class ControllerAction implements Runnable {
    public final VideoController controller;
    public final int kind;

    public ControllerAction(VideoController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && controller.placeholderView != null) {
            controller.placeholderView.setVisibility(View.GONE);
        }
    }
}
