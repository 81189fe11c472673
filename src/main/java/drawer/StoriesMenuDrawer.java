package drawer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** The menu drawer over the stories: its entries; a tap on one runs it and hides the drawer. */
public class StoriesMenuDrawer extends FrameLayout {
    public final ArrayList<DrawerItem> items = new ArrayList<>();

    public StoriesMenuDrawer(Context context) {
        super(context);
    }

    public void hide(boolean animated) {
        if (animated) {
            animate().alpha(0f).setDuration(200).withEndAction(() -> setVisibility(View.GONE)).start();
        } else {
            setVisibility(View.GONE);
        }
    }
}
