package app.pipeline;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Where crash sessions keep their files: a folder per session under {@link SessionFiles#root}. */
public final class ProfilingFileStore {
    public final SessionFiles files;

    public ProfilingFileStore(File root) {
        files = new SessionFiles(root);
    }

    /** The folders of the sessions. */
    public static final class SessionFiles {
        public final File root;

        public SessionFiles(File root) {
            this.root = root;
        }

        /** The file {@code name} of the session, its folder made when missing. */
        public File sessionFile(String sessionId, String name) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    /** The whole of the file as text (UTF-8). */
    public static String readTextFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Writes {@code text} as the whole of the file. */
    public static void writeTextFile(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
