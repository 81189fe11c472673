package org.telegram.ui.Components;

/**
 * Obfuscated name of a list's adapter as a list sheet hands it back ({@link ia_2#L0}): a
 * {@link ComponentView} that implements this.
 */
public interface cj0 {
}
