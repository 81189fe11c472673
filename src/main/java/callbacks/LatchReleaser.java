package callbacks;

import android.view.View;

/** A step that a drawing helper runs when it changed; {@code kind} picks what it does with {@code target}. */
public final class LatchReleaser implements Runnable {
    public final Object target;
    public final int kind;

    public LatchReleaser(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // A page button's look changed (pressed, released): it is drawn again.
            case 3:
                ((View) target).invalidate();
                break;
            // A page editor's command popup closed: its hub lets go of the popup and the text block.
            case 4:
                ((app.pipeline.ComponentHub) target).reset();
                break;
        }
    }
}
