package org.telegram.ui.ActionBar;

/** Obfuscated name of {@link NavigationLayout}. */
public interface o4 extends NavigationLayout {
}
