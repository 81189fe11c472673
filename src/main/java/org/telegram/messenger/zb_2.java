package org.telegram.messenger;

/** Obfuscated name of {@link ImageLoader}. */
public class zb_2 extends ImageLoader {
    /** {@link ImageLoader#getLoadQueue}. */
    public final DispatchQueue s = getLoadQueue();

    public zb_2(int account) {
        super(account);
    }

    public static ImageLoader D() {
        return getInstance();
    }
}
