package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/**
 * A dialog about sharing a user's contact: a picture on top ({@link #contentView}, which the
 * caller may replace), a line of text, and a progress bar while it prepares.
 */
public class ShareDialog extends Dialog {
    public final int currentAccount;
    public final long userId;
    /** The caller has set the dialog's content up. */
    public boolean initialized;
    public View contentView;
    public View progressView;
    public final TextView messageView;
    public final Loader loader;

    /** The dialog's loading state. */
    public static final class Loader {
        private final View view;

        Loader(View view) {
            this.view = view;
        }

        public void setVisible(boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** {@code title} is shown over the message when given; {@code onDismiss} runs when it closes. */
    public ShareDialog(Context context, int account, long userId, String title, Runnable onDismiss) {
        super(context);
        this.currentAccount = account;
        this.userId = userId;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = AndroidUtilities.dp(20);
        layout.setPadding(padding, padding, padding, padding);
        contentView = new View(context);
        layout.addView(contentView, new LinearLayout.LayoutParams(AndroidUtilities.dp(160), AndroidUtilities.dp(160)));
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleView.setTypeface(AndroidUtilities.bold());
            layout.addView(titleView);
        }
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        ProgressBar progress = new ProgressBar(context);
        progressView = progress;
        layout.addView(progress);
        loader = new Loader(progress);
        setContentView(layout);
        if (onDismiss != null) {
            setOnDismissListener(d -> onDismiss.run());
        }
    }
}
