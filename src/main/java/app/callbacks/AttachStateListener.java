/*
 * Forwards view window attachment to the c5_2 target: attaching calls a and detaching calls b.
 */
package app.callbacks;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Read by both callbacks, but case 0 and the default case make the same call.
     */
    public final int mode;
    public final org.telegram.ui.Components.c5_2 target;

    public AttachStateListener(org.telegram.ui.Components.c5_2 target, int type) {
        mode = type; this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (mode) {
                case 0: target.a(); break;
                default: target.a(); break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (mode) {
                case 0: target.b(); break;
                default: target.b(); break;
        }
    }
}
