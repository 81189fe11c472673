package gi;

import android.content.Context;

import app.ui.listeners.SectionSource;

/** Obfuscated name of {@link SectionSource}: {@code a} is its context. */
public class q_2 extends SectionSource {
    public q_2(Context context) {
        super(context);
    }

    public Context getA() {
        return context;
    }
}
