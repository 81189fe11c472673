package giveaway;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

import widget.LoadingButton;

/** A sheet that starts a giveaway; {@link #actionButton} sends it and shows the progress. */
public abstract class GiveawaySheet extends BottomSheet {
    public LoadingButton actionButton;

    public GiveawaySheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }
}
