package app.labeling;

import android.content.Context;

import settings.LabelerOptions;

/** Stands for ML Kit's bundled labeling engine of older Play Services: the colour labeler. */
public final class LegacyLabelerEngine extends ColourLabelerEngine {

    public LegacyLabelerEngine(Context context, LabelerOptions options) {
        super(context, options);
    }
}
