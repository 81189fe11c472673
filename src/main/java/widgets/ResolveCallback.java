package widgets;

import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.s10;
import org.telegram.tgnet.TLRPC;

/** Hands on the user a username resolved to, or null when no one has it. */
public final class ResolveCallback implements s10<TLRPC.User, TLRPC.TL_error> {
    public final int currentAccount;
    public final ResultCallback2 callback;

    public ResolveCallback(int currentAccount, ResultCallback2 callback) {
        this.currentAccount = currentAccount;
        this.callback = callback;
    }

    @Override
    public void a(TLRPC.User user, TLRPC.TL_error error) {
        callback.onResult(user);
    }
}
