package app.fonts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A typeface the text editors offer, by its system family name. */
public class FontOption {
    private static final List<FontOption> all = new ArrayList<>(Arrays.asList(
            new FontOption("sans-serif"),
            new FontOption("serif"),
            new FontOption("monospace"),
            new FontOption("sans-serif-condensed")));

    public final String name;

    public FontOption(String name) {
        this.name = name;
    }

    /** The typefaces offered, in list order. */
    public static List<FontOption> getAll() {
        return all;
    }
}
