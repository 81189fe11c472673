/*
 * The class's static block registers one shared instance with the ListItemFactory registry when
 * the class loads. After that, createView builds a Row for each list cell and bind fills it from
 * the ListItem's object. The factory itself holds no fields: any per-cell state lives in the Row's
 * four text views. Because rows are reused, bind resets every view on each call, including
 * visibility, colour and alpha.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;

/**
 * A row of the wallet's transaction list: the other side's address (or the NFT's name), the
 * comment, the amount signed and coloured by direction, and the time.
 */
public class TransactionCell extends ListItemFactory {
    static {
        // A single instance serves every row. This works only because the factory keeps nothing
        // between createView and bind.
        register(new TransactionCell());
    }

    private static final class Row extends FrameLayout {
        final TextView titleView;
        final TextView commentView;
        final TextView amountView;
        final TextView dateView;

        Row(Context context, ThemeDelegate resourcesProvider) {
            super(context);
            setPadding(AndroidUtilities.dp(16.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(16.0F), AndroidUtilities.dp(10.0F));
            LinearLayout left = new LinearLayout(context);
            left.setOrientation(LinearLayout.VERTICAL);
            // The 110dp end margin keeps the title and comment from running under the right column
            // of amount and date, which is laid over the same frame.
            addView(left, LayoutHelper.createFrameMargins(-1, -2.0F, Gravity.START | Gravity.CENTER_VERTICAL, 0.0F, 0.0F, 110.0F, 0.0F));
            titleView = text(context, 15.0F, Theme.getColor(Theme.key_textBlack, resourcesProvider));
            titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            left.addView(titleView);
            commentView = text(context, 13.0F, Theme.getColor(Theme.key_textGray, resourcesProvider));
            commentView.setEllipsize(TextUtils.TruncateAt.END);
            left.addView(commentView);
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            addView(right, LayoutHelper.createFrameGravity(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
            // Colour 0 is only a placeholder, since bind sets the amount's colour for each
            // transaction.
            amountView = text(context, 15.0F, 0);
            amountView.setTypeface(AndroidUtilities.getBoldTypeface());
            right.addView(amountView);
            dateView = text(context, 13.0F, Theme.getColor(Theme.key_textGray, resourcesProvider));
            right.addView(dateView);
        }

        /**
         * Every text view is single-line, so the ellipsize modes set by the caller decide how long
         * text is cut.
         */
        private static TextView text(Context context, float size, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            view.setTextColor(color);
            view.setSingleLine(true);
            return view;
        }
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        return new Row(context, resourcesProvider);
    }

    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        Row row = (Row) view;
        // Precondition: the item's object must be a walletTransaction, or the cast throws
        // ClassCastException.
        TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) item.object;
        String address = transaction.peer != null ? transaction.peer.address : null;
        // A non-empty NFT name wins over the address. With no peer and no name the title is set to
        // an empty string.
        if (transaction.nft != null && !TextUtils.isEmpty(transaction.nft.name)) {
            row.titleView.setText(transaction.nft.name);
        } else {
            row.titleView.setText(address != null ? WalletFragment.formatAddress(address) : "");
        }
        // An encrypted comment is never shown, even when its text is present. GONE, unlike
        // INVISIBLE, lets the left column shrink to the title alone.
        boolean hidden = transaction.comment_encrypted || TextUtils.isEmpty(transaction.comment);
        row.commentView.setText(hidden ? "" : transaction.comment);
        row.commentView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        long amount = transaction.amount;
        // The sign is picked before the absolute value is formatted. For example, -1500 gives the
        // minus sign character (not a hyphen) plus formatAmount(1500), and 0 gets no sign.
        String sign = amount > 0 ? "+" : amount < 0 ? "\u2212" : "";
        row.amountView.setText(sign + WalletController.formatAmount(Math.abs(amount), false));
        // Zero is coloured like incoming amounts, because the test is >= 0 while the sign test
        // above is > 0.
        row.amountView.setTextColor(amount >= 0 ? 0xFF2EA043 : 0xFFD93A3A);
        // The date is in seconds. Multiplying by 1000L keeps the product in long; 2,000,000,000 ×
        // 1000 would overflow an int.
        row.dateView.setText(DateFormat.format("dd MMM, HH:mm", transaction.date * 1000L));
        // Alpha is set back to 1 for confirmed transactions, so a reused row does not stay faded.
        row.setAlpha(transaction.pending ? 0.6F : 1.0F);
    }
}
