package app.animation;

import app.features.PrivacyState;

/**
 * The editor of a privacy value: {@link #savedPrivacy} as the server has it, {@link #myPrivacy} as
 * edited; {@link #pendingState} waits to be sent and {@link #appliedState} went through.
 */
public class PrivacyEditor {
    /** The list of the editor's rows. */
    public interface RowsView {
        /** Shows the rows again; {@code rebuild} makes them anew. */
        void update(boolean rebuild, boolean animated);
    }

    /** The view that shows the value. */
    public interface PrivacyView {
        void setMyPrivacy(long value);
    }

    public long savedPrivacy;
    public long myPrivacy;
    public final PrivacyState pendingState = new PrivacyState();
    public final PrivacyState appliedState = new PrivacyState();
    public RowsView listView;
    public PrivacyView privacyView;
    /** Makes the rows for the current value; run by {@link #updateRows}. */
    public Runnable rowsBuilder;

    /** Makes the rows again for the current value. */
    public void updateRows() {
        if (rowsBuilder != null) {
            rowsBuilder.run();
        }
    }
}
