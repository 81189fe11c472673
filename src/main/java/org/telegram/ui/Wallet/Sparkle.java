package org.telegram.ui.Wallet;

/** A four-pointed glint of a sticker scene: where it is, how big, and how far through its life. */
public final class Sparkle {
    public float x;
    public float y;
    public float size;
    public float rotation;
    public float elapsed;
    public float duration = 1f;
}
