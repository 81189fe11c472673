package app.di;

import android.content.Context;

/** Stands for ML Kit's holder of the application context that its components are made with. */
public class ContextProvider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
