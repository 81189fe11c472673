package camera;

import java.io.File;

/** Told that a recorded preview was saved: its file and how long it runs, in ms. */
public interface PreviewListener {
    void onPreviewSaved(File file, long durationMs);
}
