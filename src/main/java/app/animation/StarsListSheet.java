package app.animation;

import android.content.Context;

import org.telegram.messenger.z10;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

/** A sheet that lists stars items; a tap on a row hands the row's object to the sheet's listener. */
public class StarsListSheet extends BottomSheet {
    public w31 adapter;
    /** Gets the object of the row tapped. */
    public z10<Object> onItemSelected;

    public StarsListSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    /** A tap on list position {@code position}; rows sit one below list positions. */
    public static void onItemClick(StarsListSheet sheet, int position) {
        i31 item = sheet.adapter != null ? sheet.adapter.G(position - 1) : null;
        if (item != null && sheet.onItemSelected != null) {
            sheet.onItemSelected.a(item.G);
        }
    }
}
