package org.telegram.messenger;

import java.util.Locale;

/** A file that the web hands out on request: here the map picture of a place. */
public class j20 {
    /** The account whose connection reads web files: the one in use when the class loads. */
    public static int i = UserConfig.selectedAccount;

    /** The address the file is read from. */
    public final String url;

    private j20(String url) {
        this.url = url;
    }

    /**
     * The map of the point {@code lat}, {@code lon} ({@code accessHash} as the server gave it with
     * the point), {@code w} by {@code h} dp at {@code zoom}, drawn {@code scale} times as dense.
     */
    public static j20 a(double lat, double lon, long accessHash, int w, int h, int zoom, int scale) {
        return new j20(String.format(Locale.US, "https://maps.dorveno.invalid/staticmap?center=%.6f,%.6f&access_hash=%d&w=%d&h=%d&zoom=%d&scale=%d",
                lat, lon, accessHash, w, h, zoom, scale));
    }
}
