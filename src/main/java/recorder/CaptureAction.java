package recorder;

/** A step after a capture, chosen by {@code kind}: 2 moves the recorder on to its editor. */
public final class CaptureAction implements Runnable {
    public final CaptureHandler handler;
    public final int kind;

    public CaptureAction(CaptureHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            handler.recorder.navigateTo(1, true);
        }
    }
}
