package app.animation;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.GiftPreviewPage;
import animation.GiftTransferCallback;
import app.callbacks.ChatListView;
import browser.FeatureCell;
import layout.LayoutHelper;
import widget.LoadingButton;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.t1_2;

/**
 * The sheet of a star gift. It shows one gift of a list (saved gifts and unique gifts) and can
 * switch to the gift before or after it.
 */
public class TwoStepPasswordFlow extends BottomSheet {
    /** Keeps what the sheet shows in step with its list's scroll. */
    public interface ScrollHelper {
        void update();
    }

    public final int account;
    /** The context the sheets of other gifts open in. */
    public final Context giftContext;
    /** The text under the gift. */
    public final TextView infoView;
    /** The gifts the sheet pages through: {@link TL_stars.SavedStarGift} and {@link TL_stars.TL_starGiftUnique} items. */
    public final ArrayList<Object> gifts = new ArrayList<>();
    /** Index in {@link #gifts} of the gift a pending switch starts from; -1 when none is pending. */
    public int pendingGiftIndex = -1;
    /** A switch has opened the sheet of another gift. */
    public boolean giftOpening;
    /** The gift shown: a saved gift, or a unique gift. */
    public TL_stars.SavedStarGift savedGift;
    public TL_stars.TL_starGiftUnique uniqueGift;
    /** The user the gift belongs to; the info text names them. */
    public TLRPC.User user;
    public ScrollHelper scrollHelper;
    /** {@link #account} under the name the gift cases read. */
    public final int currentAccount;
    /** The gifts page of the profile the sheet was opened from, or null. */
    public GiftsPage parent;
    /** The page that previews the gift and the traits it could get; shown as page 1. */
    public GiftPreviewPage previewPage;
    /** The rows that list what the shown page offers. */
    public FeatureCell[] featureCells;
    /** The button at the bottom of the sheet. */
    public LoadingButton actionButton;
    /** The line under the button. */
    public View footerView;
    /** The page shown: 0 the gift, 1 the preview. */
    public int currentPage;
    /** What {@link #actionButton} does once its checks passed; set with the button. */
    public Runnable onProceed;
    /**
     * The sheets of the gifts before and after the shown one, as pages of a pager beside it; made
     * by {@link #prepareAdjacentFlow}, null while not made.
     */
    public TwoStepPasswordFlow previousFlow;
    public TwoStepPasswordFlow nextFlow;
    /** The view this sheet shows as a page of that pager; set by what shows the page. */
    public ChatListView listView;

    public TwoStepPasswordFlow(Context context, int account, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.account = account;
        this.currentAccount = account;
        this.giftContext = context;
        infoView = new TextView(context);
        customView = infoView;
    }

    /**
     * Goes on with {@link #actionButton}'s action after the channel's boost level was checked
     * ({@code boostChecked}): {@link #onProceed} runs.
     */
    public void proceed(boolean boostChecked) {
        if (onProceed != null) {
            onProceed.run();
        }
    }

    /** Shows {@code text} in {@code view}; {@code animated} fades it in. */
    public void setInfoText(TextView view, CharSequence text, boolean animated) {
        view.setText(text);
        if (animated) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(200).start();
        }
    }

    /** The name of the gift's user, as the info text shows it. */
    public String getDisplayName() {
        return UserObject.getUserName(user);
    }

    /** The saved gift after ({@code next}) or before the one a pending switch starts from, or null. */
    public TL_stars.SavedStarGift findSavedGift(boolean next) {
        Object gift = giftBeside(next);
        return gift instanceof TL_stars.SavedStarGift ? (TL_stars.SavedStarGift) gift : null;
    }

    /** The unique gift after ({@code next}) or before the one a pending switch starts from, or null. */
    public TL_stars.TL_starGiftUnique findUniqueGift(boolean next) {
        Object gift = giftBeside(next);
        return gift instanceof TL_stars.TL_starGiftUnique ? (TL_stars.TL_starGiftUnique) gift : null;
    }

    /** Whether there is a gift after ({@code next}) or before the one a pending switch starts from. */
    public boolean hasAdjacentFlow(boolean next) {
        return giftBeside(next) != null;
    }

    /**
     * Makes the sheet of the gift after ({@code next}) or before the one {@code flow} starts from,
     * when there is such a gift and its sheet is not made yet.
     */
    public static void prepareAdjacentFlow(TwoStepPasswordFlow flow, boolean next) {
        if ((next ? flow.nextFlow : flow.previousFlow) != null || !flow.hasAdjacentFlow(next)) {
            return;
        }
        TwoStepPasswordFlow sheet = new TwoStepPasswordFlow(flow.giftContext, flow.account, flow.resourcesProvider);
        sheet.gifts.addAll(flow.gifts);
        sheet.user = flow.user;
        sheet.pendingGiftIndex = flow.pendingGiftIndex + (next ? 1 : -1);
        sheet.savedGift = flow.findSavedGift(next);
        sheet.uniqueGift = flow.findUniqueGift(next);
        if (next) {
            flow.nextFlow = sheet;
        } else {
            flow.previousFlow = sheet;
        }
    }

    private Object giftBeside(boolean next) {
        int index = pendingGiftIndex + (next ? 1 : -1);
        return pendingGiftIndex >= 0 && index >= 0 && index < gifts.size() ? gifts.get(index) : null;
    }

    /** Replaces this sheet with the sheet of the saved gift {@code gift}, opened in {@code context}. */
    public void openSavedGift(TL_stars.SavedStarGift gift, Context context) {
        openSheet(context, gift, null);
    }

    /** Replaces this sheet with the sheet of the unique gift {@code gift} (named {@code slug} in links). */
    public void openUniqueGift(String slug, TL_stars.TL_starGiftUnique gift, Context context) {
        openSheet(context, null, gift);
    }

    private void openSheet(Context context, TL_stars.SavedStarGift saved, TL_stars.TL_starGiftUnique unique) {
        TwoStepPasswordFlow sheet = new TwoStepPasswordFlow(context, account, resourcesProvider);
        sheet.gifts.addAll(gifts);
        sheet.user = user;
        sheet.savedGift = saved;
        sheet.uniqueGift = unique;
        sheet.show();
        dismiss();
    }
    /** The gift shown: the saved gift's, else the unique gift. */
    public TL_stars.StarGift getGift() {
        return savedGift != null ? savedGift.gift : uniqueGift;
    }

    /** The peer the sheet acts for: the one a gift is sent or given to. */
    public long dialogId;

    public void showStep(int step, boolean animated, Runnable onDone) {
        switchPage(step, animated, onDone);
    }

    /** Bulletins over the sheet. */
    public org.telegram.ui.Components.bc_2 getBulletinFactory() {
        return new org.telegram.ui.Components.bc_2(screenView, resourcesProvider);
    }

    /**
     * Shows page {@code page}: 0 the gift and its info, 1 the preview page. {@code onDone} runs once
     * it shows.
     */
    public void switchPage(int page, boolean animated, Runnable onDone) {
        currentPage = page;
        if (previewPage instanceof View) {
            ((View) previewPage).setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        }
        infoView.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        if (onDone != null) {
            onDone.run();
        }
    }

    /**
     * Gives the saved gift to the peer {@code toDialogId}; {@code stars} is the price of the transfer
     * (0 when it is free), {@code fromPicker} that the peer was picked in a list. {@code done} is
     * told how it went, on the UI thread.
     */
    public void transferGift(long toDialogId, int stars, boolean fromPicker, GiftTransferCallback done) {
        if (savedGift == null) {
            return;
        }
        TL_stars.transferStarGift req = new TL_stars.transferStarGift();
        req.msg_id = savedGift.msg_id;
        req.saved_id = savedGift.saved_id;
        req.to_id = MessagesController.getInstance(currentAccount).getInputPeer(toDialogId);
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (done != null) {
                done.a(error);
            }
        }));
    }

    /**
     * A saved gift was loaded for {@code sheet}: the progress dialog closes, and the sheet shows the
     * gift when there is one.
     */
    public static void onSavedGiftLoaded(TwoStepPasswordFlow sheet, t1_2 progress, TL_stars.SavedStarGift gift) {
        if (progress != null) {
            progress.dismiss();
        }
        if (gift != null) {
            sheet.savedGift = gift;
            sheet.show();
        }
    }

    /**
     * Adds to {@code row} a label of an icon and {@code text} in the colour of {@code colorKey},
     * {@code textSizeDp} tall; {@code divider} puts a dot after it, to part it from the next label.
     */
    public void addActionLabel(LinearLayout row, int iconRes, int textSizeDp, int colorKey, CharSequence text, boolean divider) {
        Context context = getContext();
        int color = Theme.getColor(colorKey, resourcesProvider);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        icon.setColorFilter(color);
        row.addView(icon, LayoutHelper.createLinear(16, 16, Gravity.CENTER_VERTICAL, 0, 0, 4, 0));
        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        label.setTextColor(color);
        label.setText(text);
        row.addView(label, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_VERTICAL));
        if (divider) {
            TextView dot = new TextView(context);
            dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
            dot.setTextColor(color);
            dot.setText("\u00b7");
            dot.setPadding(AndroidUtilities.dp(6), 0, AndroidUtilities.dp(6), 0);
            row.addView(dot, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_VERTICAL));
        }
    }
}
