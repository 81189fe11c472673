package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the cell that shows an avatar in a sheet. */
public class AvatarHolder {

    /** A cell with an avatar that can be hidden, e.g. while the avatar is drawn elsewhere. */
    public static class AvatarCell extends FrameLayout {
        public final View avatarView;

        public AvatarCell(Context context, View avatarView) {
            super(context);
            this.avatarView = avatarView;
            addView(avatarView);
        }

        public void setHideAvatar(boolean hide) {
            avatarView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final AvatarCell avatarCell;

    public AvatarHolder(AvatarCell avatarCell) {
        this.avatarCell = avatarCell;
    }
}
