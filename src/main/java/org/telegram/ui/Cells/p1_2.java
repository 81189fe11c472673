package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

/** A message cell of the chat, under the name that its helpers use. */
public class p1_2 extends View {
    public p1_2(Context context) {
        super(context);
    }
}
