package app.bots;

import org.telegram.tgnet.TLRPC;

/** A request of a bot that the user answered in a permissions dialog; told how the server took the answer. */
public interface BotRequest {
    /** The answer went through ({@code error} null) or was refused. */
    void onDone(TLRPC.TL_error error);
}
