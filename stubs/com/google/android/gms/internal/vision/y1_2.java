package com.google.android.gms.internal.vision;

/**
 * Stand-in for Play Services vision's barcode detector options (not served by any registry): the
 * barcode formats asked for, as the format bits (256 is QR code).
 */
public class y1_2 {
    public int a;
}
