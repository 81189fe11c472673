package app.messaging;

import android.content.Context;

/** Stands for ML Kit's per-session helper made with the context and a kind. */
public final class PreviewHolder {
    public PreviewHolder(Context context, int kind) {
    }
}
