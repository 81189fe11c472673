package org.telegram.ui.ActionBar;

/** Obfuscated name of {@link ThemeDelegate}: a screen's own colours, handed to the views it makes. */
public interface d6_2 extends ThemeDelegate {
}
