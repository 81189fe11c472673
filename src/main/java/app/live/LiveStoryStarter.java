package app.live;

import android.content.Context;

import app.ui.ResourcesProvider;
import org.telegram.ui.ActionBar.u2_2;

/**
 * Starts a live story of a peer from its sheet: the screen's context and colours, the sheet that
 * shows errors (null once closed) and the camera preview to take down once the story is live.
 */
public class LiveStoryStarter {
    public final Context context;
    public final int currentAccount;
    public final ResourcesProvider resourcesProvider;
    public u2_2 sheet;
    public LivePreview preview;

    public LiveStoryStarter(Context context, int currentAccount, ResourcesProvider resourcesProvider) {
        this.context = context;
        this.currentAccount = currentAccount;
        this.resourcesProvider = resourcesProvider;
    }
}
