/*
 * Builds a bottom sheet of three plain text rows: the link as shown, a row that copies the link to
 * the clipboard, and a row that sends it through the system share chooser. Both actions use
 * shareText rather than the shown linkText, and both close the sheet when they are done.
 */
package org.telegram.ui.Components;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

import app.pelnerio.android.R;

/**
 * The sheet that shares a link ({@code shareText}, shown as {@code linkText}): copy it, or hand it
 * to another app.
 */
public class ShareSheet extends BottomSheet {

    public ShareSheet(Context context, Object messages, String shareText, boolean channel, String linkText, boolean fullScreen, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // One 16dp padding goes on every side of each of the three rows.
        int pad = AndroidUtilities.dp(16);
        TextView link = new TextView(context);
        link.setText(linkText);
        link.setPadding(pad, pad, pad, pad);
        layout.addView(link);
        TextView copy = new TextView(context);
        copy.setText(R.string.CopyLink);
        copy.setPadding(pad, pad, pad, pad);
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is plain text labelled "link" that holds shareText, and it replaces
            // whatever the clipboard held before.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", shareText));
            dismiss();
        });
        layout.addView(copy);
        TextView share = new TextView(context);
        share.setText(R.string.ShareLinkVia);
        share.setPadding(pad, pad, pad, pad);
        share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // The chooser has no title, and NEW_TASK lets it start when context is not an
            // activity.
            Intent chooser = Intent.createChooser(intent, null);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
            dismiss();
        });
        layout.addView(share);
        // The column becomes the sheet's custom view, which the sheet shows as its content.
        customView = layout;
    }
}
