package trackselection;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** Twin of Media3's DefaultTrackSelector.Parameters (a final class): the parameters {@code parameters} it stands for. */
public final class SelectionParameters {
    public final DefaultTrackSelector.Parameters parameters;

    public SelectionParameters(DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
    }
}
