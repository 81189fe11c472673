/*
 * Supplies the list rows for apps connected through TON Connect, each showing an app's icon, name
 * and site. A single instance is registered with ListItemFactory when the class is initialised.
 * createView builds an empty SessionRow and bind fills it from the item's tonConnectSession, so
 * bind may only receive views made by createView. Every field bind writes is set again on each
 * call, which matters because rows are reused for other sessions.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.WebDocumentUtils;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.SelectorDrawable;
import org.telegram.ui.Components.AvatarImageView;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;

/** The row of a connected app on the connected-apps screen: its icon, its name and its site. */
public final class SessionRowType extends ListItemFactory {
    static {
        // Runs once, when the class is first initialised, so the factory is not registered until
        // something loads this class.
        ListItemFactory.register(new SessionRowType());
    }

    /** The views of one row. */
    private static final class SessionRow extends LinearLayout {
        /**
         * bind writes to these three views directly; the row keeps no other state.
         */
        final AvatarImageView iconView;
        final TextView nameView;
        final TextView urlView;

        SessionRow(Context context, ThemeDelegate resourcesProvider) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            // With 8 dp padding above and below, the 40 dp icon needs 56 dp, so the 60 dp minimum
            // leaves the icon room to spare.
            setMinimumHeight(AndroidUtilities.dp(60));
            setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
            setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite, resourcesProvider));
            // The selector is set as the foreground, so press feedback is drawn over the icon and
            // text, while the opaque white background stays underneath.
            setForeground(new SelectorDrawable(Theme.getColor(Theme.key_listSelector, resourcesProvider), null, null));
            iconView = new AvatarImageView(context);
            // A 20 dp radius on the 40 dp square view makes the icon a circle.
            iconView.setRoundRadius(AndroidUtilities.dp(20));
            LayoutParams iconParams = new LayoutParams(AndroidUtilities.dp(40), AndroidUtilities.dp(40));
            iconParams.rightMargin = AndroidUtilities.dp(14);
            addView(iconView, iconParams);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            nameView = new TextView(context);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            nameView.setTextColor(Theme.getColor(Theme.key_windowText, resourcesProvider));
            nameView.setSingleLine(true);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(nameView);
            urlView = new TextView(context);
            urlView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            urlView.setTextColor(Theme.getColor(Theme.key_textGray, resourcesProvider));
            urlView.setSingleLine(true);
            urlView.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(urlView);
            // A width of 0 with weight 1 gives the text column whatever is left after the icon and
            // its 14 dp margin, so long names and sites are cut off with an ellipsis.
            addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        return new SessionRow(context, resourcesProvider);
    }

    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        // Both casts throw ClassCastException unless the view came from createView and the item
        // holds a tonConnectSession.
        SessionRow row = (SessionRow) view;
        TL_wallet.tonConnectSession session = (TL_wallet.tonConnectSession) item.object;
        TL_wallet.tonConnectManifest manifest = session.manifest;
        // A session without a manifest shows a localized string looked up by id in place of a
        // name.
        row.nameView.setText(manifest != null ? manifest.name : LocaleController.getString(2131742961, null));
        // With no manifest, formatUrl receives null.
        String url = AndroidUtilities.formatUrl(manifest != null ? manifest.url : null, false);
        row.urlView.setText(url);
        // TextUtils.isEmpty is true for null or "", so the site line is hidden and the name stands
        // alone. Visibility is set on every bind so that a reused row shows the line again.
        row.urlView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        // The "40_40" filter matches the 40 dp view, and the manifest is passed as the image's
        // parent object.
        row.iconView.setImage(manifest != null && manifest.icon != null
                ? ImageLocation.forWebFile(WebDocumentUtils.toWebFile(manifest.icon)) : null, "40_40", null, manifest);
    }
}
