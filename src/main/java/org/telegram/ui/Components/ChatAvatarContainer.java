package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The avatar of a chat's action bar, in its container. */
public class ChatAvatarContainer extends FrameLayout {
    private final BackupImageView avatarImageView;

    public ChatAvatarContainer(Context context) {
        super(context);
        avatarImageView = new BackupImageView(context);
        addView(avatarImageView);
    }

    public BackupImageView getAvatarImageView() {
        return avatarImageView;
    }
}
