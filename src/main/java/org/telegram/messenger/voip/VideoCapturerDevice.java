package org.telegram.messenger.voip;

/** The camera or screen that feeds a video call: whether it is capturing. */
public class VideoCapturerDevice {
    public boolean capturing;

    /** Applies on the UI thread whether the device captures. */
    public static void a(VideoCapturerDevice device, boolean capturing) {
        device.capturing = capturing;
    }
}
