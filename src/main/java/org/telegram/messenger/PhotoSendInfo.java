package org.telegram.messenger;

/** How a picked photo is to be sent: its caption, and whether it goes covered as a spoiler. */
public class PhotoSendInfo {
    public CharSequence caption;
    public boolean spoiler;
}
