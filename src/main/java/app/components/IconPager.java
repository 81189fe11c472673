package app.components;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.ArrayList;

/** Pages of animated icons; the icon of the page shown starts when the page switch begins. */
public class IconPager extends FrameLayout {
    /** The pages, in order. */
    public final ArrayList<IconPage> pages = new ArrayList<>();
    /** Index into {@link #pages} of the page shown now. */
    public int currentPage;

    public IconPager(Context context) {
        super(context);
    }
}
