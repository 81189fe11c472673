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
    public final TLRPC.TL_error error;

    public ErrorRunnable(Object target, int currentAccount, TLRPC.TL_error error, TLObject request, int kind) {
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        ((ChannelFragment) target).onJoinFailed(error);
    }
}
