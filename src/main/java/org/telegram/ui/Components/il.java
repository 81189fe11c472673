package org.telegram.ui.Components;

/** What the photo viewer asks about the photos it was opened with (obfuscated name); it asks nothing yet. */
public interface il {
}
