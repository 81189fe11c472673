package app.callbacks;

import app.ui.listeners.SectionSource;

/** Runs one action on a section source, chosen by kind. Kind 19: resets the source once confirmed. */
public class SourceCallback implements Runnable {
    public final SectionSource source;
    public final int kind;

    public SourceCallback(SectionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                source.reset();
                break;
        }
    }
}
