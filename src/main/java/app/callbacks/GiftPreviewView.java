package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/**
 * A preview of a gift as its message will show in the chat: the gift's name and number, and the
 * message under it (or a text saying where it will show while there is none), on the background
 * of its {@link #getLayout layout}.
 */
public class GiftPreviewView extends FrameLayout {
    /**
     * The preview's content: {@code V} runs when what it shows changes, {@code U} when its size
     * changes.
     */
    public static class PreviewLayout extends LinearLayout {
        public Runnable U;
        public Runnable V;

        public PreviewLayout(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (U != null) {
                U.run();
            }
        }
    }

    public final int currentAccount;
    private final PreviewLayout layout;
    private final TextView titleView;
    private final TextView messageView;

    public GiftPreviewView(int currentAccount, Context context, d6_2 resourcesProvider) {
        super(context);
        this.currentAccount = currentAccount;
        layout = new PreviewLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = AndroidUtilities.dp(12);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setTypeface(AndroidUtilities.bold());
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextColor(Theme.getColor(Theme.key_chat_serviceText, resourcesProvider));
        layout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setTextColor(Theme.getColor(Theme.key_chat_serviceText, resourcesProvider));
        layout.addView(messageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 4, 0, 0));
        addView(layout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Shows {@code gift} sent by {@code fromUserId} with {@code message}; with no message,
     * {@code emptyText} shows in its place.
     */
    public void setGift(TL_stars.StarGift gift, long fromUserId, CharSequence message, CharSequence emptyText, boolean animated) {
        titleView.setText(gift.title + " #" + LocaleController.formatNumber(gift.num, ','));
        messageView.setText(TextUtils.isEmpty(message) ? emptyText : message);
        if (layout.V != null) {
            layout.V.run();
        }
    }

    /** The background of the preview's content. */
    public void setLayoutBackground(Drawable background) {
        layout.setBackground(background);
    }

    public PreviewLayout getLayout() {
        return layout;
    }
}
