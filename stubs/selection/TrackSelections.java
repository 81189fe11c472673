package selection;

import androidx.media3.exoplayer.trackselection.TrackSelectionArray;

/**
 * Twin of Media3's TrackSelectionArray (a final class) under the name the app's analytics code
 * uses: the selections {@code selections}.
 */
public final class TrackSelections {
    public final TrackSelectionArray selections;

    public TrackSelections(TrackSelectionArray selections) {
        this.selections = selections;
    }
}
