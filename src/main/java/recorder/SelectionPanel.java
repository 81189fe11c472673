package recorder;

/** A panel of a {@link PrivacySheet} that selects people. */
public abstract class SelectionPanel {
    public final PrivacySheet sheet;

    public SelectionPanel(PrivacySheet sheet) {
        this.sheet = sheet;
    }

    /** Closes the panel, back to the sheet. */
    public abstract void close(boolean animated);
}
