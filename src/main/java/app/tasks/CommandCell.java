/*
 * Builds one horizontal row showing a bot command's name as "/name" in bold and its description in
 * grey beside it, both centred vertically and coloured from the given resources provider.
 */
package app.tasks;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

import app.chat.CommandItem;

/** A row of a page editor's command popup: the command as typed ("/name") and what it does. */
public class CommandCell extends LinearLayout {
    public final TextView nameView;
    public final TextView descriptionView;

    public CommandCell(Context context, CommandItem item, d6_2 resourcesProvider) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // The name takes the width it needs; the description is the part that gives way when space
        // is short.
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nameView.setTypeface(AndroidUtilities.bold());
        nameView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        nameView.setText("/" + item.name);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        descriptionView = new TextView(context);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        descriptionView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        descriptionView.setSingleLine(true);
        // A long description stays on one line and ends with an ellipsis instead of wrapping.
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setText(item.description);
        // Zero width with weight 1 gives the description all the width left after the name, with
        // an 8 dp gap between them.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        params.leftMargin = AndroidUtilities.dp(8);
        addView(descriptionView, params);
    }
}
