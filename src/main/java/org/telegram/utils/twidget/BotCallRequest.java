package org.telegram.utils.twidget;

/** A wallet call of a bot widget waiting for its answer: the request id and the call's data. */
public final class BotCallRequest {
    public final WidgetEntry entry;
    public final WidgetController controller;
    public final long requestId;
    public final byte[] data;

    public BotCallRequest(WidgetEntry entry, WidgetController controller, long requestId, byte[] data) {
        this.entry = entry;
        this.controller = controller;
        this.requestId = requestId;
        this.data = data;
    }

    /** Answers the widget: status 0 with the wallet's result JSON, or 4 when it gave none (declined, timed out). */
    public void answer(String resultJson) {
        controller.answerRequest(resultJson != null ? 0 : 4, resultJson, requestId);
    }
}
