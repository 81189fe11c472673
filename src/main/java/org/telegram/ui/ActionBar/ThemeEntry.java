package org.telegram.ui.ActionBar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.telegram.messenger.NotificationCenter;

/**
 * A theme of account {@link #currentAccount} whose file and wallpaper are downloaded: the
 * wallpaper's file name while it loads, the theme file's content once read, {@link #failed} when
 * either could not be had.
 */
public class ThemeEntry implements NotificationCenter.NotificationCenterDelegate {
    public final int currentAccount;
    /** The key the theme file is saved under. */
    public final String fileKey;
    public String wallpaperFileName;
    public byte[] fileData;
    public boolean failed;
    /** The theme's id; pinned themes are listed by ascending id, the others by descending. */
    public int id;
    /** Pinned themes are listed before the others. */
    public boolean pinned;

    public ThemeEntry(int currentAccount, String fileKey) {
        this.currentAccount = currentAccount;
        this.fileKey = fileKey;
    }

    /** Reads the theme file {@code file} saved under {@code key}; false when it can't be read or is not this theme's. */
    public boolean readFile(File file, String key) {
        if (!fileKey.equals(key)) {
            return false;
        }
        try {
            fileData = Files.readAllBytes(file.toPath());
            return fileData.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    /** The theme or its wallpaper could not be loaded. */
    public void onLoadFailed() {
        failed = true;
        stopObserving();
    }

    private void stopObserving() {
        NotificationCenter.getInstance(currentAccount).removeObserver(this, 142);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, 143);
    }

    /** 142: a file loaded, 143: a file failed; the first argument is its name. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (args.length == 0 || !args[0].equals(wallpaperFileName)) {
            return;
        }
        if (id == 142) {
            wallpaperFileName = null;
            stopObserving();
        } else if (id == 143) {
            onLoadFailed();
        }
    }
}
