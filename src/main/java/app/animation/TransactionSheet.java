/*
 * Builds a bottom sheet for one stars transaction and shows it. The private constructor stacks a
 * bold amount line and centred text rows in a vertical LinearLayout, then sets that layout as the
 * sheet's customView. addRow makes each row. The static show method builds the sheet and shows it
 * right away.
 */
package app.animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;
import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The sheet of one stars transaction: its amount, date, id and, when it has one, its page. */
public final class TransactionSheet extends BottomSheet {

    private TransactionSheet(Context context, boolean bot, TL_stars.StarsTransaction transaction, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The 20dp side and 16dp top and bottom padding go through AndroidUtilities.dp, so they
        // scale with screen density.
        layout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(16), AndroidUtilities.dp(20), AndroidUtilities.dp(16));

        TextView amount = new TextView(context);
        amount.setTextSize(20);
        amount.setTypeface(AndroidUtilities.bold());
        amount.setGravity(Gravity.CENTER_HORIZONTAL);
        amount.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
        String stars = LocaleController.formatNumber(transaction.amount, ',');
        // The sign is added only for a positive amount: 1500 is shown with a leading "+", while
        // zero gets no sign prepended.
        amount.setText(LocaleController.formatString("StarsTransactionAmount", null, R.string.StarsTransactionAmount,
                (transaction.amount > 0 ? "+" : "") + stars));
        layout.addView(amount, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // The bot flag only picks which title string is shown; the rows below are the same either
        // way.
        addRow(layout, LocaleController.getString(bot ? R.string.StarsTransactionBotTitle : R.string.StarsTransactionTitle, null),
                resourcesProvider, Theme.key_secondaryText);
        addRow(layout, LocaleController.formatDateTime(transaction.date, false), resourcesProvider, Theme.key_dialogTextBlack);
        addRow(layout, LocaleController.formatString("StarsTransactionId", null, R.string.StarsTransactionId, transaction.id),
                resourcesProvider, Theme.key_secondaryText);
        // TextUtils.isEmpty skips the link row for both a null and an empty transaction_url, so
        // the sheet then has three rows under the amount.
        if (!TextUtils.isEmpty(transaction.transaction_url)) {
            addRow(layout, transaction.transaction_url, resourcesProvider, Theme.key_linkText);
        }
        customView = layout;
    }

    /**
     * Each row is a 15sp centred TextView, 8dp below the view before it, coloured from colorKey
     * through the sheet's resourcesProvider.
     */
    private static void addRow(LinearLayout layout, CharSequence text, ThemeDelegate resourcesProvider, int colorKey) {
        TextView view = new TextView(layout.getContext());
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTextColor(Theme.getColor(colorKey, resourcesProvider));
        view.setText(text);
        layout.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));
    }

    /**
     * Shows {@code transaction} of {@code dialogId}'s stars on account {@code currentAccount};
     * {@code bot}: the transactions are a bot's.
     */
    public static TransactionSheet show(Context context, boolean bot, long dialogId, int currentAccount,
            TL_stars.StarsTransaction transaction, ThemeDelegate resourcesProvider) {
        // The sheet is shown before it is returned, so the caller gets a sheet that is already on
        // screen.
        TransactionSheet sheet = new TransactionSheet(context, bot, transaction, resourcesProvider);
        sheet.show();
        return sheet;
    }
}
