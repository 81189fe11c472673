package org.telegram.ui.Components;

/** The list whose footer row (an icon beside a text, centred) is a mode 9 {@code ModeFrameLayout}. */
public class h70 {
}
