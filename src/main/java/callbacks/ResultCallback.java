package callbacks;

import org.telegram.utils.twidget.WidgetController;

/**
 * Answers a widget's bot query as timed out (status 1) unless its response came first; the
 * response and this share {@link #completed}.
 */
public final class ResultCallback implements Runnable {

    public final boolean[] completed;
    public final WidgetController widget;
    public final long requestId;

    public ResultCallback(boolean[] completed, WidgetController widget, long requestId) {
        this.completed = completed;
        this.widget = widget;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        if (completed[0]) {
            return;
        }
        completed[0] = true;
        widget.answerRequest(1, null, requestId);
    }
}
