package lists;

import java.util.ArrayList;

/** Holds views that are redrawn together. */
public class ViewListHolder {
    public final ArrayList<android.view.View> views = new ArrayList<>();
}
