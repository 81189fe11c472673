package org.telegram.ui.Components;

/** A bot command ("/start") in a message; type 1 when it is in an outgoing message, else 0. */
public class BotCommandSpan extends UrlSpan {
    public final int type;

    public BotCommandSpan(String command, int type, SpanStyle style) {
        super(command, style);
        this.type = type;
    }
}
