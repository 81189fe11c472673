package org.telegram.ui.Components;

import android.content.Context;

/** A {@link BackupImageView} under the name that avatars use. */
public class AvatarImageView extends BackupImageView {
    public AvatarImageView(Context context) {
        super(context);
    }
}
