/*
 * Delivers a stored checked gift code to `ResultCallback2.acceptGiftCode` when run. Both switch
 * branches make the same call, so `mode` does not change what happens.
 */
package app.gift;

import org.telegram.tgnet.TLRPC;

import app.countrypicker.ResultCallback2;

public final class CheckedGiftCodeTask implements Runnable {
    public final int mode;
    public final ResultCallback2 handler;
    public final TLRPC.TL_payments_checkedGiftCode checkedGiftCode;

    public CheckedGiftCodeTask(ResultCallback2 handler, TLRPC.TL_payments_checkedGiftCode checkedGiftCode, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.checkedGiftCode = checkedGiftCode;
    }

    @Override
    public final void run() {
        // Every mode value, including 0, ends in the same `acceptGiftCode` call with the code
        // captured at construction.
        switch (this.mode) {
            case 0:
                this.handler.acceptGiftCode(this.checkedGiftCode);
                break;
            default:
                this.handler.acceptGiftCode(this.checkedGiftCode);
                break;
        }
    }
}
