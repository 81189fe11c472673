package app.bridge;

import app.qrscan.QrScanOverlay;
import app.qrscan.SuccessHandler;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ResultCallback2;

/**
 * One holder for several callers, by kind: 6 hands a scan overlay's outcome on ({@code a} gets the
 * text, {@code b} runs once the overlay has closed); 9 holds a binarized image ({@code a}) for the
 * QR reader; 4 builds an image's telemetry info ({@code format}, {@code size}).
 */
public final class TypedHolder implements SuccessHandler {
    public final int kind;
    public final Object a;
    public final Object b;
    public boolean c;
    /** Kind 4 (an image's telemetry info being built): the image format and its byte size. */
    public telemetry.InputFormat format;
    public int size;

    /** A holder whose fields are set one by one (kind 4). */
    public TypedHolder(int kind, boolean unused) {
        this(null, null, false, kind);
    }

    public TypedHolder(Object a, int kind) {
        this(a, null, false, kind);
    }

    public TypedHolder(Object a, Object b, boolean c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void showToast(String text) {
        if (kind == 6 && a != null) {
            ((ResultCallback2) a).onResult(text);
        }
    }

    @Override
    public void onOverlayClosed(QrScanOverlay overlay) {
        if (kind == 6) {
            AndroidUtilities.removeFromParent(overlay);
            if (b != null) {
                ((Runnable) b).run();
            }
        }
    }
}
