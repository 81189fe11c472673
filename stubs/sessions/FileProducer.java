package sessions;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the lambdas of Firebase Sessions' graph that name a store's file (firebase-sessions
 * is not served), by kind: 1 is the session data's file in the app's files.
 */
public final class FileProducer implements Function0<File> {
    public final Context context;
    public final int kind;

    public FileProducer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        // kind 1, the only one the code creates
        return new File(context.getApplicationContext().getFilesDir(), "datastore/aqs/sessionDataStore.data");
    }
}
