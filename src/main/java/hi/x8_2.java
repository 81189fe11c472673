package hi;

import org.telegram.messenger.AndroidUtilities;

/**
 * A step of the story camera run off the UI thread; {@code kind} picks it. Kind 0 keeps the
 * entities layer's painting state on the entry at its output size, then applies the waiting
 * selection on the UI thread.
 */
public class x8_2 implements Runnable {
    private final int width;
    private final int height;
    private final f7_2 entry;
    private final boolean painted;
    private final boolean hasPainting;
    private final Runnable then;
    private final int kind;

    public x8_2(ta_2 camera, o5_2 layer, int width, int height, f7_2 entry, boolean painted, boolean hasPainting,
            Runnable then, int kind) {
        this.width = width;
        this.height = height;
        this.entry = entry;
        this.painted = painted;
        this.hasPainting = hasPainting;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            entry.i0 = width;
            entry.j0 = height;
            entry.j = painted || hasPainting;
            AndroidUtilities.runOnUIThread(then);
        }
    }
}
