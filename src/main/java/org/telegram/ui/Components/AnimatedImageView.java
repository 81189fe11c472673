package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.telegram.messenger.ImageReceiver;

/** An image view that animates in; {@link #getImageReceiver} tells whether it has an image yet. */
public class AnimatedImageView extends BackupImageView {

    /** The image holder of an {@link AnimatedImageView}. */
    public static class Receiver extends ImageReceiver {
        private boolean hasImage;

        public Receiver(View parentView) {
            super(parentView);
        }

        public boolean hasImage() {
            return hasImage;
        }
    }

    private final Receiver imageReceiver = new Receiver(this);

    public AnimatedImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable value) {
        super.setImageDrawable(value);
        if (imageReceiver != null) {
            imageReceiver.hasImage = value != null;
        }
    }

    public Receiver getImageReceiver() {
        return imageReceiver;
    }
}
