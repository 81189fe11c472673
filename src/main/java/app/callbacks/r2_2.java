package app.callbacks;

import app.ui.listeners.SectionSource;

/** Obfuscated name of {@link SourceCallback}. */
public class r2_2 extends SourceCallback {
    public r2_2(SectionSource source, int kind) {
        super(source, kind);
    }
}
