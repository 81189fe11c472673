package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

import app.actions.PendingAction;

/** A list host that loads more rows once its list is scrolled to the bottom. */
public class AutoLoadView extends FrameLayout {
    public final PendingAction loadAction;

    public AutoLoadView(Context context, PendingAction loadAction) {
        super(context);
        this.loadAction = loadAction;
    }
}
