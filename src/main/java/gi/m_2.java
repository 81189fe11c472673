package gi;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Components.ep0;

import stories.StoryPlaceProvider;
import storylist.StoriesListView;

/** Obfuscated name of {@link StoriesListView}: {@code a0} is its shared media. */
public class m_2 extends StoriesListView {
    public m_2(Context context, ep0 sharedMediaModel, StoryPlaceProvider placeProvider, View listContainer) {
        super(context, sharedMediaModel, placeProvider, listContainer);
    }

    public ep0 getA0() {
        return sharedMediaModel;
    }
}
