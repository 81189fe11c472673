package lg;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/** One chip of a {@link n0_2}'s row: the text of its {@link l0_2}. */
public class k0_2 extends TextView {

    public k0_2(Context context, d6_2 resourcesProvider) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(14);
        setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
        setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
    }

    /** Shows {@code item}. */
    public void setData(l0_2 item) {
        setText(item.text);
    }
}
