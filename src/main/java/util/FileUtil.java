package util;

import java.io.File;

/** Small file helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** Deletes {@code file}; whether it is gone. */
    public static boolean delete(File file) {
        return file != null && (file.delete() || !file.exists());
    }
}
