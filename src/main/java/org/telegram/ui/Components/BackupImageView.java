package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DispatchQueue;
import org.telegram.messenger.ImageLocation;
import org.telegram.tgnet.TLObject;

/** Shows one drawable over the whole view, its corners rounded by the set radius. */
public class BackupImageView extends View {
    /** The queue that images are read on, apart from the app's other background work. */
    private static final DispatchQueue imageQueue = new DispatchQueue("imageLoadQueue");

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private Drawable drawable;
    private int roundRadius;
    private ImageLocation currentLocation;

    public BackupImageView(Context context) {
        super(context);
    }

    public void setRoundRadius(int value) {
        roundRadius = value;
        invalidate();
    }

    public void setImageDrawable(Drawable value) {
        if (drawable != null) {
            drawable.setCallback(null);
        }
        drawable = value;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        invalidate();
    }

    /**
     * Shows the picture of a user or chat, {@code avatarDrawable} while it has none. The users and
     * chats of this app carry no pictures, so the drawable is what shows.
     */
    public void setForUserOrChat(TLObject object, Drawable avatarDrawable) {
        currentLocation = null;
        setImageDrawable(avatarDrawable);
    }

    /** Shows the picture of {@code user}, as {@link #setForUserOrChat}. */
    public void setForUser(TLObject user, Drawable avatarDrawable) {
        setForUserOrChat(user, avatarDrawable);
    }

    /**
     * Shows {@code thumb} at once and then the image read from {@code location}, decoded no larger
     * than {@code filter} says ("width_height" in dp). {@code parentObject} is what the image
     * belongs to; reading it needs nothing from it here. A later call replaces a load still running.
     */
    public void setImage(ImageLocation location, String filter, Drawable thumb, Object parentObject) {
        currentLocation = location;
        setImageDrawable(thumb);
        if (location == null) {
            return;
        }
        int maxSize = 0;
        if (filter != null) {
            for (String part : filter.split("_")) {
                try {
                    maxSize = Math.max(maxSize, AndroidUtilities.dp(Integer.parseInt(part)));
                } catch (NumberFormatException ignored) {
                    // a part that is no size, such as a flag
                }
            }
        }
        int size = maxSize;
        imageQueue.postRunnable(() -> {
            Bitmap bitmap = location.load(size);
            if (bitmap != null) {
                AndroidUtilities.runOnUIThread(() -> {
                    if (currentLocation == location) {
                        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                    }
                });
            }
        });
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        if (roundRadius > 0) {
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
