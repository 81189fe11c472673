package app.messaging;

import android.content.Context;

/** Stands for ML Kit's per-session helper made with the context and a kind. */
public final class PreviewHolder {
    public final Context context;
    public final int kind;

    public PreviewHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
