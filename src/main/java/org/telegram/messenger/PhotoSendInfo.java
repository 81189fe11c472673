package org.telegram.messenger;

/** How a picked photo is to be sent, as chosen in the attach sheet. */
public class PhotoSendInfo {
}
