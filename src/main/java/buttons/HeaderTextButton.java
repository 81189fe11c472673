package buttons;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;

/** A text button in a sheet's header bar, in the sheet's accent colour. */
public class HeaderTextButton extends TextView {
    public final BottomSheet sheet;

    public HeaderTextButton(BottomSheet sheet, Context context) {
        super(context);
        this.sheet = sheet;
        setTextColor(Theme.getColor(Theme.accentKey, sheet.resourcesProvider));
    }
}
