package e2;

import android.os.Parcelable;

/**
 * Stands for Media3's DrmInitData (a final class) under the name the app's hubs use: the DRM
 * initialisation data of a format, read from a bundle as a parcelable.
 */
public interface r_2 extends Parcelable {
}
