package app.values;

import java.io.File;
import java.io.IOException;

import app.pipeline.ComponentHub;
import app.pipeline.ProfilingFileStore;

/** Writes the keys of a crash session to a file of the session, in the folders of {@link #files}. */
public final class MetadataStore {
    public final ComponentHub files;

    public MetadataStore(ComponentHub files) {
        this.files = files;
    }

    /** Writes {@code map}'s keys, one a line, to the session's "keys" (or "internal-keys") file. */
    public void writeKeys(String sessionId, KeyValueMap map, boolean internal) throws IOException {
        File file = files.resolveFile(sessionId, internal ? "internal-keys" : "keys");
        StringBuilder text = new StringBuilder();
        synchronized (map) {
            for (String key : map.keys) {
                text.append(key).append('\n');
            }
        }
        ProfilingFileStore.writeTextFile(file, text.toString());
    }
}
