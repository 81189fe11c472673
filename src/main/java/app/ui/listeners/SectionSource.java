package app.ui.listeners;

import android.content.Context;

/** What a section list applies its items to: it keeps the value last applied. */
public class SectionSource {
    public final Context context;
    /** The value last applied, or null once reset. */
    public Object applied;

    public SectionSource(Context context) {
        this.context = context;
    }

    /** Applies {@code value} to the section. */
    public void apply(Object value) {
        applied = value;
    }

    /** Drops the value applied, as the confirmation asked. */
    public void reset() {
        applied = null;
    }
}
