/*
 * Finishes one widget query by taking the server answer or error and making sure the request is
 * answered only once. It then reports a status code to the widget, along with the result and the
 * original start time.
 */
package org.telegram.utils.twidget;

import callbacks.ResultCallback;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.TLRPC;

/** Response callback for one sandbox-originated Bot API query. */
public final class WidgetQueryCallback implements SendCallback {

    public final boolean[] completed;
    public final ResultCallback resultCallback;
    public final WidgetController widget;
    public final long startTime;

    public WidgetQueryCallback(boolean[] completed, ResultCallback resultCallback,
            WidgetController widget, long startTime) {
        this.completed = completed;
        this.resultCallback = resultCallback;
        this.widget = widget;
        this.startTime = startTime;
    }

    @Override
    public final void run(Object response, Object error) {
        TLRPC.TL_messages_botWidgetQueryAnswer answer = (TLRPC.TL_messages_botWidgetQueryAnswer) response;
        TLRPC.TL_error remoteError = (TLRPC.TL_error) error;
        // completed is a one-slot flag shared with whatever else may finish this request; the
        // first caller to set it wins and later calls return at once.
        if (completed[0]) {
            return;
        }
        completed[0] = true;
        AndroidUtilities.cancelCallback(resultCallback);
        if (answer != null) {
            widget.answerRequest(0, WidgetCache.emptyToNull(answer.result), startTime);
            return;
        }

        String errorText = remoteError != null ? remoteError.text : "";
        // Status 0 means an answer was received, 1 the WIDGET_RESPONSE_TIMEOUT text, and 2 any
        // FLOOD_WAIT-prefixed text such as FLOOD_WAIT_5. Everything else gives 3, including a null
        // error, which becomes an empty string.
        int status = "WIDGET_RESPONSE_TIMEOUT".equals(errorText)
                ? 1
                : errorText != null && errorText.startsWith("FLOOD_WAIT") ? 2 : 3;
        widget.answerRequest(status, null, startTime);
    }
}
