package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

/** The app's Application: holds the context and sets the core going for the account. */
public class ApplicationLoader extends Application {
    public static volatile Context applicationContext;
    /** The same context under the names that other files read it by. */
    public static volatile Context appContext;
    public static volatile Context b;
    public static volatile boolean mainInterfacePaused = true;

    public static final int NETWORK_TYPE_MOBILE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = appContext = b = getApplicationContext();
    }

    public static boolean isNetworkOnline() {
        ConnectivityManager manager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_TYPE_WIFI : NETWORK_TYPE_MOBILE;
    }

    public static File getFilesDirFixed() {
        return applicationContext.getFilesDir();
    }

    public static File g() {
        return getFilesDirFixed();
    }
}
