package camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A camera preview being recorded into {@link #file}, with {@link #frameCount} the frames recorded
 * (read under this object's lock); {@link #finish} closes the file.
 */
public class PreviewOutput {
    public final File file;
    public int frameCount;
    private final FileOutputStream stream;

    public PreviewOutput(File file) throws IOException {
        this.file = file;
        this.stream = new FileOutputStream(file);
    }

    /** Writes out what is buffered and closes the file; it is complete afterwards. */
    public void finish() throws IOException {
        stream.flush();
        stream.close();
    }
}
