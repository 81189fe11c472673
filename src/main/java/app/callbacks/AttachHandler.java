package app.callbacks;

import android.view.View;

/** Told when a view is attached to and detached from a window. */
public interface AttachHandler {
    void onAttach(View view);

    void onDetach(View view);
}
