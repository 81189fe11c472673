package support;

import java.io.File;

/** A screen that picks a photo from the gallery: its activity, the file the photo is saved to, and who gets it. */
public class PhotoPickerHost {
    public Object activity;
    public File imageFile;
    /** Gets the saved photo: a {@link org.telegram.ui.Components.PhotoSavedCallback}. */
    public Object callback;
}
