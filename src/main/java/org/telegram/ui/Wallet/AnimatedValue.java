package org.telegram.ui.Wallet;

/** The current value of one animated property of a sticker. */
public final class AnimatedValue {
    public float value;

    public AnimatedValue(float value) {
        this.value = value;
    }
}
