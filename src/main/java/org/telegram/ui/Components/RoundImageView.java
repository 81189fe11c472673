package org.telegram.ui.Components;

import android.content.Context;

/** A {@link BackupImageView} under the name that the wallet's NFT views use. */
public class RoundImageView extends BackupImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
