package org.telegram.messenger;

/** The device figures handed to the native library, and the figures messages are drawn with. */
public class PageConstants {
    /** The text size of messages, in dp. */
    public static int fontSize = 16;
    /** The corner radius of message bubbles, in dp. */
    public static int bubbleRadius = 17;
    /** The playlist plays from its last item to its first. */
    public static boolean reversedOrder;
    /**
     * Whether music may play while its file is still downloading. Playback here goes over the
     * file on disk, so a track plays once it has been downloaded.
     */
    public static boolean audioStreamingEnabled;
    /** The page of a paged screen now shown; 0 is its first page. */
    public static int activePage;

    public static int getPerformanceClass() {
        return SharedConfig.getDevicePerformanceClass();
    }

    /** The effects level the device can afford: its performance class, 0 for low. */
    public static int getLevel() {
        return getPerformanceClass();
    }

    /** The drawing quality the device can afford: its performance class, 0 for low. */
    public static int getQuality() {
        return getPerformanceClass();
    }
}
