package ah;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/** The grey note under a list, whose links can be tapped. */
public class k0_2 extends TextView {
    private final d6_2 resourcesProvider;

    public k0_2(Context context, d6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setTextSize(14);
        setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        setMovementMethod(LinkMovementMethod.getInstance());
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(17));
    }

    /** Whether the note sits on the list's grey ({@code true}) or on nothing. */
    public void setBackground(boolean grey) {
        setBackgroundColor(grey ? Theme.getColor(Theme.key_windowBackgroundGray, resourcesProvider) : 0);
    }
}
