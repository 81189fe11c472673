package org.telegram.ui.Components;

/** The titles of a chat's sections by key. */
public final class SectionNames {
    private SectionNames() {
    }

    /**
     * The title of the section {@code key}: {@code fallback} when it is given, else the key
     * itself; {@code plural} is unused for keys shown as they are. Null for a null key.
     */
    public static String getTitle(String key, String fallback, String plural) {
        if (key == null) {
            return null;
        }
        return fallback != null ? fallback : key;
    }
}
