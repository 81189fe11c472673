package org.telegram.messenger;

/** An item of content that a holder row shows, under its obfuscated name; the holder reads it as it binds. */
public abstract class pe {
}
