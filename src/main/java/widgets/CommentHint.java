package widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;

/**
 * A short grey note shown under the comment field of a send confirmation, telling whether the
 * comment goes encrypted. It removes itself after a few seconds.
 */
public final class CommentHint extends TextView {
    /** How long a hint stays, in milliseconds. */
    public static final long DURATION = 3000L;

    public final Runnable hideRunnable = this::hide;

    public CommentHint(Context context, ResourcesProvider resourcesProvider) {
        super(context);
        setTextColor(Theme.getColor(Theme.key_textGray, resourcesProvider));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
    }

    /** Shows text in layout right under anchor, one of layout's children. */
    public void show(LinearLayout layout, View anchor, CharSequence text) {
        setText(text);
        layout.addView(this, layout.indexOfChild(anchor) + 1, LayoutHelper.createLinear(-1, -2, 0, 28, 0, 28, 4));
        AndroidUtilities.runOnUIThread(hideRunnable, DURATION);
    }

    public void hide() {
        AndroidUtilities.cancelRunOnUIThread(hideRunnable);
        AndroidUtilities.removeFromParent(this);
    }
}
