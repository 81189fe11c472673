package animation;

import android.widget.TextView;

import app.animation.TwoStepPasswordFlow;

import org.telegram.messenger.s10;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;

/**
 * The reply to a deposit request of a gift sheet, chosen by {@code kind}: 0 keeps the payload in
 * {@code payloadRef[0]} and shows its address in {@code subtitleView} (in place of the loading
 * span), or the error; nothing happens once the dialog was dismissed ({@code dismissed[0]}).
 */
public final class DepositResultCallback implements s10<TL_stars.starGiftDepositPayload, TLRPC.TL_error> {
    public final TwoStepPasswordFlow sheet;
    public final boolean[] dismissed;
    public final TextView subtitleView;
    public final TL_stars.starGiftDepositPayload[] payloadRef;
    /** A later ask for the payload, waiting on the UI thread, or null. */
    public final Runnable[] requestPing;
    public final int kind;

    public DepositResultCallback(TwoStepPasswordFlow sheet, boolean[] dismissed, TextView subtitleView,
                                 TL_stars.starGiftDepositPayload[] payloadRef, Runnable[] requestPing, int kind) {
        this.sheet = sheet;
        this.dismissed = dismissed;
        this.subtitleView = subtitleView;
        this.payloadRef = payloadRef;
        this.requestPing = requestPing;
        this.kind = kind;
    }

    @Override
    public void a(TL_stars.starGiftDepositPayload payload, TLRPC.TL_error error) {
        if (kind != 0 || dismissed[0]) {
            return;
        }
        if (payload != null) {
            payloadRef[0] = payload;
            subtitleView.setText(payload.address);
        } else if (error != null) {
            subtitleView.setText(error.text);
        }
    }
}
