package trackselection;

import collect.ParcelInput;
import source.Callback;

/**
 * Stands for Media3's DefaultTrackSelector.TrackInfo.Factory (protected in the library): the
 * track infos of one track group of a renderer, given each track's format support.
 */
public interface TrackInfoFactory {
    ParcelInput create(int rendererIndex, Callback trackGroup, int[] formatSupports);
}
