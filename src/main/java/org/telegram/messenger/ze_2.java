package org.telegram.messenger;

/** A photo or video of the device's gallery, as a gallery grid lists and picks it. */
public class ze_2 {
    /** The id of the entry in the device's media store. */
    public int C;
    /** The path of its file. */
    public String I;
    /** Whether it is a video. */
    public boolean b;
    /** Whether the video is a GIF, whose picture is read like a photo's. */
    public boolean gif;
    /** The path of the picture made of it after editing, and of its edited file; null when not edited. */
    public String g;
    public String c;
    /** The turn (degrees) and the mirroring (see ImageReceiver.setOrientation) of the photo. */
    public int J;
    public int K;

    /** Whether the entry is a GIF. */
    public boolean d() {
        return gif;
    }
}
