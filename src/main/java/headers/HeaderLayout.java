package headers;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The block over a sheet's list that holds its search field and the views under it. */
public class HeaderLayout extends FrameLayout {
    public final BottomSheet sheet;

    public HeaderLayout(Context context, ThemeDelegate resourcesProvider, BottomSheet sheet) {
        super(context);
        this.sheet = sheet;
        setBackgroundColor(Theme.getColor(Theme.key_dialogBackground, resourcesProvider));
    }
}
