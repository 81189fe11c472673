package app.screens;

import org.telegram.messenger.s10;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * The server's answer to an action of a {@link ClickActions}. Kind 2 (a link request answered):
 * should the server refuse, the error shows and the requests are loaded again.
 */
public final class ActionCallback implements s10<TLObject, TLRPC.TL_error> {
    public final ClickActions actions;
    public final int kind;

    public ActionCallback(ClickActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void a(TLObject response, TLRPC.TL_error error) {
        if (error != null) {
            actions.bulletinFactory.showError(error.text, false);
            actions.refresh();
        }
    }
}
