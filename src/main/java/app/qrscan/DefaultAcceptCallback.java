package app.qrscan;

import org.telegram.messenger.ReturnCallback;

/** The scan overlay's accept test when its owner sets none (kind 0): every code is accepted. */
public final class DefaultAcceptCallback implements ReturnCallback {
    public final int kind;

    public DefaultAcceptCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run(Object text) {
        return Boolean.TRUE;
    }
}
