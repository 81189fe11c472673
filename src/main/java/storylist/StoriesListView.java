package storylist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.Components.ep0;

import stories.StoryPlaceProvider;

/** The grid of a profile's stories, on its shared media; a tap opens the story viewer or selects. */
public class StoriesListView extends FrameLayout {
    public final ep0 sharedMediaModel;
    public final StoryPlaceProvider placeProvider;
    /** The view the grid's cells are in; the viewer opens clipped to it. */
    public final View listContainer;

    public StoriesListView(Context context, ep0 sharedMediaModel, StoryPlaceProvider placeProvider, View listContainer) {
        super(context);
        this.sharedMediaModel = sharedMediaModel;
        this.placeProvider = placeProvider;
        this.listContainer = listContainer;
        addView(listContainer);
    }
}
