package sheets;

import android.content.Context;

import org.telegram.messenger.z10;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A sheet that lists the {@link SheetOption}s; a tap hands the option to its callback. */
public class OptionsSheet extends BottomSheet {
    public z10<SheetOption> callback;

    public OptionsSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    /** The sheet of a screen's options of the given kind; needFocus lets it take the keyboard focus. */
    public OptionsSheet(BaseFragment fragment, int kind, boolean needFocus) {
        super(kind, fragment.getParentActivity(), null, needFocus);
    }
}
