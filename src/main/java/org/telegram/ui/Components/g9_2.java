package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.messenger.ImageReceiver;
import org.telegram.tgnet.TLObject;

/** Twin of BackupImageView, the avatar image view, with the receiver of the image it shows. */
public class g9_2 extends BackupImageView {
    private final ImageReceiver imageReceiver = new ImageReceiver(this);
    /** How far the avatar's story ring animation has gone (0 to 1). */
    public float S = 1f;

    public g9_2(Context context) {
        super(context);
    }

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }

    public void f(TLObject userOrChat, AvatarDrawable avatarDrawable) {
        setForUserOrChat(userOrChat, avatarDrawable);
    }
}
