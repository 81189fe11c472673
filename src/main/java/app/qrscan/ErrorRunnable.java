package app.qrscan;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ChannelFragment;

/**
 * A request of a screen was refused, told on the UI thread. Kind 15: joining the channel of a
 * {@link ChannelFragment} failed.
 */
public final class ErrorRunnable implements Runnable {
    public final Object target;
    public final int currentAccount;
    public final TLRPC.TL_error error;
    public final TLObject request;
    public final int kind;

    public ErrorRunnable(Object target, int currentAccount, TLRPC.TL_error error, TLObject request, int kind) {
        this.target = target;
        this.currentAccount = currentAccount;
        this.error = error;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ChannelFragment) target).onJoinFailed(error);
    }
}
