package sdk;

import android.content.Context;

import org.telegram.messenger.ApplicationLoader;

/** Stands for ML Kit's SDK context: the application context the SDK's parts work in. */
public final class SdkContext {

    private static SdkContext instance;

    private final Context context;

    private SdkContext(Context context) {
        this.context = context;
    }

    /** The SDK context over the application's context. */
    public static synchronized SdkContext getInstance() {
        if (instance == null) {
            instance = new SdkContext(ApplicationLoader.applicationContext);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
