package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The image of a document (a sticker, a gift's animation) of {@link #currentAccount}. */
public class DocumentImageView extends BackupImageView {
    public final int currentAccount;
    public final TLRPC.Document document;
    public final ThemeDelegate resourcesProvider;

    public DocumentImageView(Context context, int currentAccount, TLRPC.Document document, ThemeDelegate resourcesProvider) {
        super(context);
        this.currentAccount = currentAccount;
        this.document = document;
        this.resourcesProvider = resourcesProvider;
    }
}
