package org.telegram.messenger;

/**
 * A photo or video of the device's gallery as the attach sheet picks it: its media-store id, and
 * how it is to be sent once picked (null until then).
 */
public class PhotoEntry {
    public int imageId;
    /** The image's file. */
    public String path;
    public PhotoSendInfo sendInfo;
}
