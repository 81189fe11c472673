package hi;

/** A step of the story camera's recording callback {@code callback}; {@code kind} picks it. */
public class o9_2 implements Runnable {
    private final q9_2 callback;
    private final int kind;

    public o9_2(q9_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // The recorded entry is set: move on to its editor.
            callback.a.l0(true);
        }
    }
}
