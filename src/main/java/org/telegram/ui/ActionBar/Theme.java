package org.telegram.ui.ActionBar;

/** The app's colours, looked up by key; a screen may hand its own through a {@link ThemeDelegate}. */
public class Theme {
    public static final int key_windowBackgroundWhite = 0;
    public static final int key_windowBackgroundWhiteBlackText = 1;
    public static final int key_windowBackgroundWhiteGrayText = 2;
    public static final int key_windowBackgroundWhiteLinkText = 3;
    public static final int key_primaryText = 4;
    public static final int key_secondaryText = 5;
    public static final int key_hintText = 6;
    public static final int key_errorText = 7;
    public static final int key_dialogTextBlack = 8;
    public static final int key_buttonText = 9;
    public static final int key_buttonBackground = 10;

    private static final int[] colors = {
            0xffffffff, 0xff222222, 0xff8a8a8a, 0xff2678b6, 0xff222222, 0xff6d6d72,
            0xff979797, 0xffd32f2f, 0xff222222, 0xffffffff, 0xff3a8ee6,
    };

    /** Obfuscated names of the keys above. */
    public static final int d6 = key_windowBackgroundWhite;
    public static final int G6 = key_windowBackgroundWhiteBlackText;
    public static final int y6 = key_windowBackgroundWhiteGrayText;
    public static final int n6 = key_windowBackgroundWhiteLinkText;
    public static final int D6 = key_secondaryText;
    public static final int H6 = key_hintText;
    public static final int p7 = key_errorText;
    public static final int Gi = key_buttonText;
    public static final int Ci = key_buttonBackground;

    public static int getColor(int key) {
        return colors[key];
    }

    /** The colour of {@code key}, from {@code delegate} when it has one; {@code ignoreDelegate} skips it. */
    public static int getColor(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        if (delegate != null && !ignoreDelegate) {
            return delegate.getColor(key);
        }
        return getColor(key);
    }

    public static int x0(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        return getColor(delegate, key, ignoreDelegate);
    }
}
