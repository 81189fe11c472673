package org.telegram.utils.twidget;

import org.json.JSONArray;

/**
 * The draw commands of one widget frame, as the sandbox produced them. The frame owns them until
 * {@link #close()}: a replaced or dropped frame is closed and draws nothing after that.
 */
public final class FrameSink {

    private volatile JSONArray commands;

    public FrameSink(JSONArray commands) {
        this.commands = commands;
    }

    /** The frame's draw commands; an empty list once closed. */
    public JSONArray commands() {
        JSONArray list = commands;
        return list != null ? list : new JSONArray();
    }

    public boolean isClosed() {
        return commands == null;
    }

    /** Releases the commands; closing twice does nothing. */
    public void close() {
        commands = null;
    }
}
