package org.telegram.utils.twidget;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Where widget sandboxes keep their files, and the thread that creates and releases sandboxes. */
public class WidgetStorage {

    /** One background thread, in order: sandbox starts and native releases. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "widget-sandbox");
        thread.setDaemon(true);
        return thread;
    });

    public WidgetStorage() {
    }

    /** The widgets' directory in the app's files, made when missing. */
    public static File directory(Context context) {
        File dir = new File(context.getFilesDir(), "widgets");
        dir.mkdirs();
        return dir;
    }
}
