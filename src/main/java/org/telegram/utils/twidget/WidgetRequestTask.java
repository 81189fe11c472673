package org.telegram.utils.twidget;

import callbacks.ResultCallback;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/**
 * Runs a widget's request on the main thread: "query" asks the widget's bot
 * (messages.botWidgetQuery, answered through {@link WidgetQueryCallback} or timed out by
 * {@link ResultCallback}), "walletCall" goes to the controller's wallet path. Anything else, or a
 * widget without a bot, is answered with status 3.
 */
public final class WidgetRequestTask implements Runnable {

    /** How long a bot query may take before it is answered as timed out (status 1). */
    public static final long QUERY_TIMEOUT_MS = 15000;

    public final WidgetSession session;
    public final long requestId;
    public final String method;
    public final String params;

    public WidgetRequestTask(WidgetSession session, long requestId, String method, String params) {
        this.session = session;
        this.requestId = requestId;
        this.method = method;
        this.params = params;
    }

    @Override
    public void run() {
        WidgetController widget = session.controller;
        if (session.destroyed || widget == null) {
            return;
        }
        JSONObject data;
        try {
            data = new JSONObject(params);
        } catch (Exception e) {
            widget.answerRequest(3, null, requestId);
            return;
        }
        if ("walletCall".equals(method)) {
            widget.handleBotCall(requestId, data);
            return;
        }
        WidgetEntry entry = WidgetCache.getEntry(widget);
        if (!"query".equals(method) || entry == null || entry.botId == 0) {
            widget.answerRequest(3, null, requestId);
            return;
        }
        TLRPC.TL_messages_botWidgetQuery req = new TLRPC.TL_messages_botWidgetQuery();
        req.bot = MessagesController.getInstance(entry.account).getInputUser(entry.botId);
        req.query_id = requestId;
        req.data = params;
        boolean[] completed = {false};
        ResultCallback timeout = new ResultCallback(completed, widget, requestId);
        AndroidUtilities.runOnUIThread(timeout, QUERY_TIMEOUT_MS);
        ConnectionsManager.getInstance(entry.account).sendRequestTyped(req, AndroidUtilities::runOnUIThread,
                new WidgetQueryCallback(completed, timeout, widget, requestId));
    }
}
