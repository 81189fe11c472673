package com.google.android.gms.cast;

/** Stands for the cast library's CastDevice (not served here): a device that media can be cast to. */
public class CastDevice {
}
