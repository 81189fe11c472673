package trackselection;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.RendererCapabilities;

import source.Callback;

/**
 * Stands for Media3's DefaultTrackSelector image track info (private in the library): one track
 * of a group, which may be selected when its renderer handles its format, or when the parameters
 * let a track exceed the renderer's capabilities.
 */
public final class TrackInfo {
    public final int rendererIndex;
    public final Callback trackGroup;
    public final int trackIndex;
    public final Format format;
    public final boolean selectable;

    public TrackInfo(int rendererIndex, Callback trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
        this.selectable = RendererCapabilities.isFormatSupported(formatSupport,
                parameters.parameters.exceedRendererCapabilitiesIfNecessary);
    }
}
