package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.i6_2;
import org.telegram.ui.ActionBar.p3_2;

/** The sheet that picks a chat's theme and switches it between its light and dark variants. */
public class ro extends BottomSheet {
    /** Read by the touch listener of the sheet's views (StaticFieldTouchListener case 17). */
    public static int d2;

    /** The chat's theme as the chat draws it: its wallpaper ({@code g}) and {@code r} to change it. */
    public static class ChatThemeDelegate {
        public TLRPC.WallPaper g;
        public p3_2 theme;
        public boolean dark;

        /** Shows {@code theme} (null: the default one) with {@code wallPaper}, in its dark variant when {@code dark}. */
        public void r(p3_2 theme, TLRPC.WallPaper wallPaper, boolean animated, boolean dark, boolean force) {
            this.theme = theme;
            this.g = wallPaper;
            this.dark = dark;
        }
    }

    /** The app themes the sheet switches to, light and dark. */
    public static final i6_2 LIGHT = new i6_2("Day", false);
    public static final i6_2 DARK = new i6_2("Night", true);
    public po o1;
    public final ChatThemeDelegate p1 = new ChatThemeDelegate();
    /** The item picked in the list, or null. */
    public qo D1;
    /** A switch is being applied; the sheet ignores another until it ends. */
    public boolean J;
    /** The light/dark switch is running. */
    public boolean G1;
    /** The sheet shows the dark variants. */
    public boolean r1;
    /** The switch changed the sheet from the variant it was opened in. */
    public boolean a2;
    /** The theme picked differs from the chat's own. */
    public boolean changed;

    public ro(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    /** The app theme for the dark or the light variant. */
    public static i6_2 J0(boolean dark) {
        return dark ? DARK : LIGHT;
    }

    /** Switches the sheet to the dark or the light variants. */
    public void U0(boolean dark, boolean animated) {
        r1 = dark;
    }

    /** Whether the theme picked differs from the chat's own. */
    public boolean P0() {
        return changed;
    }

    /** Applies the app theme {@code theme}. */
    public void X0(i6_2 theme) {
        Theme.I = theme;
    }
}
