package org.telegram.messenger;

import android.graphics.Bitmap;

import java.security.SecureRandom;

/** The app's shared dispatch queues, random source and small helpers. */
public class Utilities {
    public static final SecureRandom random = new SecureRandom();

    public static final DispatchQueue networkQueue = new DispatchQueue("networkQueue");
    public static final DispatchQueue globalQueue = new DispatchQueue("globalQueue");
    /** The queue that searches run on, off the main thread. */
    public static final DispatchQueue searchQueue = new DispatchQueue("searchQueue");

    /** Obfuscated names of {@link #networkQueue} and {@link #globalQueue}. */
    public static final DispatchQueue d = networkQueue;
    public static final DispatchQueue e = globalQueue;
    /** The queue that drawing work (paintings, blurs) runs on, off the main thread; {@code g} is its obfuscated name. */
    public static final DispatchQueue themeQueue = new DispatchQueue("themeQueue");
    public static final DispatchQueue g = themeQueue;

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /** {@code value} kept within {@code min}..{@code max}. */
    public static float clamp(float value, float max, float min) {
        return Math.max(min, Math.min(max, value));
    }

    /** {@code value} kept within {@code min} and {@code max}. */
    public static int clamp(int value, int max, int min) {
        return Math.max(min, Math.min(max, value));
    }

    /** Blurs a mutable bitmap in place: two box blurs of {@code radius} pixels each way. */
    public static void stackBlurBitmap(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (radius < 1 || width < 1 || height < 1) {
            return;
        }
        int[] pixels = new int[width * height];
        int[] scratch = new int[pixels.length];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, scratch, width, height, radius, 1, width);
            boxBlur(scratch, pixels, height, width, radius, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Averages each run of 2 * radius + 1 pixels along lines of {@code length} (step {@code step}, lines {@code lineStep} apart). */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** The bytes written as hex digits, two per byte. */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /** The bytes that {@code hex} (two digits per byte) stands for. */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte[] v(String hex) {
        return hexToBytes(hex);
    }
}
