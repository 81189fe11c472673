package vg;

import android.content.Context;
import android.view.View;

/** A photo placed on the media editor's entities layer. */
public class q1_2 extends View {
    public q1_2(Context context) {
        super(context);
    }
}
