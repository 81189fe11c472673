package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The image of a reveal's source row; ready once it has an image to show. */
public class RevealImageView extends ImageView {
    public boolean ready;

    public RevealImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        ready = drawable != null;
    }
}
