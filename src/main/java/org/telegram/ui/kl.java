package org.telegram.ui;

import android.view.View;

/** Hides a screen's overlay once it faded out: {@code b} holds the screen's views. */
public class kl {
    /** The views of the screen; {@code s1} is its overlay. */
    public static class Views {
        public View s1;
    }

    public final Views b;

    public kl(Views views) {
        this.b = views;
    }
}
