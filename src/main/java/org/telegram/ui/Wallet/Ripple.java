package org.telegram.ui.Wallet;

/** A ring of a sticker scene spreading from where a sticker landed; elapsed is in seconds. */
public final class Ripple {
    public float x;
    public float y;
    public float elapsed;
}
