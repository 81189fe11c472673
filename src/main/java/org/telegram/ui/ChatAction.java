package org.telegram.ui;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.AlertsHelper;

/** What a chat screen does once a send time was picked, by kind. 2: sends the bot's inline result then. */
public final class ChatAction implements AlertsHelper.ScheduleDelegate {
    public final ChatActivity chatActivity;
    public final Object item;
    public final Long stars;
    public final int kind;

    public ChatAction(ChatActivity chatActivity, Object item, Long stars, int kind) {
        this.chatActivity = chatActivity;
        this.item = item;
        this.stars = stars;
        this.kind = kind;
    }

    @Override
    public void didSelectDate(boolean notify, int scheduleDate) {
        if (kind == 2) {
            chatActivity.sendBotInlineResult((TLRPC.BotInlineResult) item, notify, scheduleDate, stars);
        }
    }
}
