package helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.telegram.messenger.FileLog;

/** Opens links outside the app, and shows short toasts. */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** Hands {@code url} to whatever app views it, the browser for web links. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FileLog.e("no app opens " + url, e);
        }
    }

    /** As {@link #openUrl(Context, String)}; {@code inApp} asks for an in-app view, which this app hands out too. */
    public static void openUrl(Context context, String url, boolean inApp) {
        openUrl(context, url);
    }

    /** Shows {@code text} in a short toast. */
    public static void show(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Shows {@code text} in a toast, a long one when {@code longDuration}. */
    public static void show(Context context, String text, boolean longDuration) {
        android.widget.Toast.makeText(context, text, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }
}
