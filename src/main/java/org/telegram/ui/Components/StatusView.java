package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** Shows the state of a request. */
public class StatusView extends View {
    public StatusView(Context context) {
        super(context);
    }
}
