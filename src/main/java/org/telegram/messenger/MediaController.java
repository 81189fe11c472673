package org.telegram.messenger;

import android.provider.MediaStore;

/** Photos, videos and sounds of the device and the app. */
public class MediaController {

    /** The columns read from the media store when the gallery is loaded. */
    public static final String[] mediaColumns = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE,
    };
}
