package app.labeling;

import android.content.Context;

import settings.LabelerOptions;

/** Stands for ML Kit's labeling engine of the Play Services module: the colour labeler. */
public final class ModernLabelerEngine extends ColourLabelerEngine {

    public ModernLabelerEngine(Context context, LabelerOptions options) {
        super(context, options);
    }
}
