package app.qrscan;

/** Texts that the scan overlay's layout reads; the overlay has none of its own yet. */
public final class ScanStrings {
    public static final String[] values = new String[0];

    private ScanStrings() {
    }
}
