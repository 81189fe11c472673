package org.telegram.utils.code.highlight;

import com.google.android.gms.internal.play_billing.v;

/** Makes the settings of a code highlighter for a language and a variant of it. */
public final class PrismaHighlighter {
    /** The settings for {@code language} ({@code variant} may be null): they name both. */
    public v create(String language, String variant) {
        v settings = new v();
        settings.properties.setProperty("language", language);
        if (variant != null) {
            settings.properties.setProperty("variant", variant);
        }
        return settings;
    }
}
