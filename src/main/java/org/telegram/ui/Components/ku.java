package org.telegram.ui.Components;

/** An alert that a connected bot raised, as its row holds it until the user acts on it; obfuscated name. */
public class ku {
    public final CharSequence text;

    public ku(CharSequence text) {
        this.text = text;
    }
}
