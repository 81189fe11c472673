package app.animation;

import android.content.Context;

/** Hands a context to what is made later. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
