package org.telegram.messenger;

/** A photo or video of the device's gallery, as a gallery grid lists and picks it. */
public class ze_2 {
}
