package text;

/** Matching of typed queries inside names. */
public final class TextMatch {
    private TextMatch() {
    }

    /** Whether {@code query} stands in {@code text} right after {@code separator} ("ann" in "mary ann"). */
    public static boolean containsAfter(String separator, String query, String text) {
        return text.contains(separator + query);
    }
}
