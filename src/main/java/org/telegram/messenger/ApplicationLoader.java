package org.telegram.messenger;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

import org.dorveno.push.rustore.RuStoreGlue;
import org.telegram.tgnet.ConnectionsManager;

/** The app's Application: holds the context and sets the core going for the account. */
public class ApplicationLoader extends Application {
    public static volatile Context applicationContext;
    /** The same context under the names that other files read it by. */
    public static volatile Context appContext;
    public static volatile Context b;
    public static volatile boolean mainInterfacePaused = true;
    /** Obfuscated name of {@link #mainInterfacePaused}; the two are set together. */
    public static volatile boolean x = true;
    /** The running application. */
    public static volatile ApplicationLoader applicationLoaderInstance;
    /** Obfuscated name of {@link #applicationLoaderInstance}. */
    public static volatile ApplicationLoader a;
    private static boolean started;

    public static final int NETWORK_TYPE_MOBILE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = appContext = b = getApplicationContext();
        applicationLoaderInstance = a = this;
        // Credential managers, and with them passkeys, exist from Android 9 on.
        n2_2.i = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        // The account's request path: the transport that DorveNoVars names, set going for it.
        ConnectionsManager.getInstance(UserConfig.selectedAccount);
        // The second push lane, with the provider that gets its token.
        RuStoreGlue.install(this);
    }

    /**
     * Sets the core going for every signed-in slot, once per process: onCreate starts only the
     * selected one, while a push may be for any of them.
     */
    public static void ensureStarted() {
        synchronized (ApplicationLoader.class) {
            if (started) {
                return;
            }
            started = true;
        }
        for (int num : UserConfig.getActivatedAccounts()) {
            ConnectionsManager.getInstance(num);
        }
    }

    public static void q() {
        ensureStarted();
    }

    public static String getApplicationId() {
        return applicationContext.getPackageName();
    }

    public static String d() {
        return getApplicationId();
    }

    /**
     * Whether this app may hand an APK to the package installer. From Android 8 on the user allows
     * that per app: while it is not allowed, the settings screen for it is opened and false returned.
     */
    public boolean checkApkInstallPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                FileLog.e(e);
            }
            return false;
        }
        return true;
    }

    public boolean a(Activity activity) {
        return checkApkInstallPermissions(activity);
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
