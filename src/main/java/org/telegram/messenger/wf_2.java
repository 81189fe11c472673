package org.telegram.messenger;

import java.io.File;

/**
 * Work of the image loader on its queue (obfuscated name), by kind. Kind 5: the file
 * {@code fileName} of cache type {@code type} was saved as {@code file}; the images waiting for it
 * are read from it.
 */
public final class wf_2 implements Runnable {
    public final ImageLoader loader;
    public final String fileName;
    public final int type;
    public final File file;
    public final int kind;

    public wf_2(ImageLoader loader, String fileName, int type, File file, int kind) {
        this.loader = loader;
        this.fileName = fileName;
        this.type = type;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            loader.fileDidLoaded(fileName, file, type);
        }
    }
}
