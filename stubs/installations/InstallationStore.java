package installations;

import android.content.Context;

import java.io.File;

/**
 * Stands for firebase-installations' PersistedInstallation (not in the build): the file in the
 * app's files that keeps an app's installation id.
 */
public final class InstallationStore {
    private final File file;

    public InstallationStore(Context context, String persistenceKey) {
        file = new File(context.getFilesDir(), "PersistedInstallation." + persistenceKey + ".json");
    }

    public File getFile() {
        return file;
    }
}
