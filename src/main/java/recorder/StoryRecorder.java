package recorder;

import android.view.View;

import java.io.File;

/** The camera screen that makes stories: its state while a picture is taken and what came of it. */
public abstract class StoryRecorder {
    public int currentAccount;
    public View containerView;
    public boolean takingPicture;
    public CameraSession cameraSession;
    /** The file the last picture was written to, or null. */
    public File outputFile;
    public long attachedId;
    public String attachedTag;
    public Collage collage;
    /** The story made, or null. */
    public StoryEntry outputEntry;
    /** Whether the story came from the gallery rather than the camera. */
    public boolean fromGallery;

    /** Whether taps and captures give haptic feedback. */
    public abstract boolean isHapticEnabled();

    /** Shows page {@code page} (0 the camera, 1 the editor). */
    public abstract void navigateTo(int page, boolean animated);

    /** Shows {@link #outputEntry} or the collage as it is now. */
    public abstract void updatePreview(boolean animated);
}
