package org.telegram.messenger;

/** Obfuscated name of {@link SharedConfig}. */
public class fz extends SharedConfig {
}
