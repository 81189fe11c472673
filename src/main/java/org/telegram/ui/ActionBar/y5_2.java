package org.telegram.ui.ActionBar;

/** Obfuscated name of {@link ColorKeysProvider}. */
public interface y5_2 extends ColorKeysProvider {
}
