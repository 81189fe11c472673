package views;

import android.content.Context;
import android.view.View;

import drawing.DrawCallback;
import listeners.ListenerSet;

/**
 * A view that tells its draw callbacks each time its window draws (through
 * app.ephemeral.DrawListener) and lays itself out again after.
 */
public class DrawHostView extends View {
    /** The callbacks told of each draw. */
    public final ListenerSet<DrawCallback> drawCallbacks = new ListenerSet<>();

    public DrawHostView(Context context) {
        super(context);
    }
}
