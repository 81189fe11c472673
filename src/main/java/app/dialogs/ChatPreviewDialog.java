/*
 * Builds a bottom sheet whose custom view is one vertical column: the chat's title, its member
 * count as a plural string, and a full-width button. The button closes the sheet, then runs the
 * caller's open action. A null chat is allowed: the title is left empty and the count shows zero
 * members.
 */
package app.dialogs;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;

import widget.LoadingButton;

/** A look at a chat that the user is not in: its title and member count, and a button that opens it. */
public class ChatPreviewDialog extends BottomSheet {

    public ChatPreviewDialog(Context context, TLRPC.Chat chat, Runnable onOpen) {
        super(1, context, null, false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = AndroidUtilities.dp(20);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title.setTypeface(AndroidUtilities.bold());
        title.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
        title.setGravity(Gravity.CENTER);
        title.setText(chat != null ? chat.title : null);
        layout.addView(title);
        TextView members = new TextView(context);
        members.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        members.setTextColor(Theme.getColor(Theme.key_textGray));
        members.setGravity(Gravity.CENTER);
        // The plural form follows the count, so 1 and 5 members take different wording.
        members.setText(LocaleController.formatPluralString("Members", chat != null ? chat.participants_count : 0));
        layout.addView(members);
        LoadingButton button = new LoadingButton(context, null, true);
        button.setText(LocaleController.getString(R.string.OpenChat, "OpenChat"));
        // The sheet is dismissed before onOpen runs, so it is already closing when the opened
        // screen appears. onOpen must not be null, or the click throws.
        button.setOnClickListener(v -> {
            dismiss();
            onOpen.run();
        });
        // The button fills the column's width at a fixed 48dp height, with a 20dp gap above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48));
        params.topMargin = AndroidUtilities.dp(20);
        layout.addView(button, params);
        // The finished column becomes the content that the base BottomSheet shows.
        customView = layout;
    }
}
