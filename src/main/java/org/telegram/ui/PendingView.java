package org.telegram.ui;

import android.content.Context;
import android.view.View;

/** A view shown while a transfer is being sent, faded out once the send is over. */
public class PendingView extends View {
    public PendingView(Context context) {
        super(context);
    }
}
