package handlers;

import android.content.DialogInterface;

import org.telegram.utils.twidget.WidgetCache;

/** Work done when a dialog closes, by kind. 7: a widget's link confirmation closed, so links are taken again. */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 7) {
            WidgetCache.busy = false;
        }
    }
}
