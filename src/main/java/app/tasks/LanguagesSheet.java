package app.tasks;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.w31;

/** The sheet of suggested languages: the first few, or all of them after "show more". */
public class LanguagesSheet extends BottomSheet {
    /** The ids of the rows that show all languages and that show fewer again. */
    public static final int ID_SHOW_MORE = -1;
    public static final int ID_SHOW_LESS = -2;

    public final LanguageListController controller = new LanguageListController();
    public w31 adapter;
    public boolean showAll;

    public LanguagesSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    /** Fits the sheet to its list after the rows changed. */
    public void updateList(boolean animated) {
        containerView.requestLayout();
    }
}
