package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Holds the image that a view draws: where it is read from ({@link #setImage}), where in the view
 * it goes ({@link #setImageCoords}) and the view it draws into. {@link ImageLoader} reads the image
 * (downloading its file first when needed); until then the thumb given with it shows, if any.
 */
public class ImageReceiver {
    private View parentView;
    private int currentAccount = UserConfig.selectedAccount;

    /** What {@link #setImage} was last given; {@link ImageLoader} reads them. */
    ImageLocation imageLocation;
    String imageFilter;
    String imageExt;
    Object parentObject;
    int cacheType;
    private Drawable thumb;
    private Bitmap bitmap;
    /** Draws {@link #bitmap}; made again when the bitmap changes. */
    private BitmapShader shader;

    private final RectF imageRect = new RectF();
    private int roundRadius;
    /** How the image is turned and mirrored, see {@link #setOrientation}. */
    private int orientation;
    private int invert;
    /** Whether the corners are rounded by the radius of {@link #setRoundRadius}. */
    public boolean useRoundRadius = true;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public ImageReceiver(View parentView) {
        this.parentView = parentView;
    }

    /** The view that is drawn again when the image changes. */
    public void setParentView(View view) {
        parentView = view;
    }

    /** The account whose connection downloads the image's file. */
    public void setCurrentAccount(int account) {
        currentAccount = account;
    }

    /** Where the image is drawn, in the parent's coordinates. */
    public void setImageCoords(float x, float y, float width, float height) {
        imageRect.set(x, y, x + width, y + height);
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
    }

    /**
     * Shows the image at {@code location}, decoded no larger than {@code filter} says ("width_height"
     * in dp; null: full size), with {@code thumb} until it is read. {@code ext} is the extension of
     * the file, {@code parentObject} what the image belongs to, and {@code cacheType} how lasting its
     * file is (0 in the downloads folder, else in the cache). A location already shown keeps its image.
     */
    public void setImage(ImageLocation location, String filter, Drawable thumb, String ext, Object parentObject, int cacheType) {
        this.thumb = thumb;
        if (location != null && imageLocation != null && sameLocation(location, imageLocation) && bitmap != null) {
            invalidate();
            return;
        }
        ImageLoader.getInstance(currentAccount).cancelLoadingForReceiver(this);
        imageLocation = location;
        imageFilter = filter;
        imageExt = ext;
        this.parentObject = parentObject;
        this.cacheType = cacheType;
        bitmap = null;
        shader = null;
        if (location != null) {
            ImageLoader.getInstance(currentAccount).loadImageForReceiver(this);
        }
        invalidate();
    }

    private static boolean sameLocation(ImageLocation a, ImageLocation b) {
        if (a.url != null || b.url != null) {
            return a.url != null && a.url.equals(b.url);
        }
        String name = a.getFileName();
        return name != null && !name.isEmpty() && name.equals(b.getFileName());
    }

    /** The image read, or null while it is not read yet. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** What is shown: the image read, or else its thumb; null when there is neither. */
    public BitmapHolder getBitmapHolder() {
        if (bitmap == null && thumb == null) {
            return null;
        }
        return new BitmapHolder(bitmap, bitmap != null ? null : thumb);
    }

    /** Called by {@link ImageLoader} with the image read for {@code location}; an outdated one is dropped. */
    void setImageBitmap(ImageLocation location, Bitmap value) {
        if (location != imageLocation || value == null) {
            return;
        }
        bitmap = value;
        shader = null;
        invalidate();
    }

    /**
     * Draws the image, or its thumb while it is not read yet, into the image's place with
     * {@code colorFilter} over it (null: none). False when there is nothing to draw yet.
     */
    public boolean draw(Canvas canvas, ColorFilter colorFilter) {
        if (imageRect.isEmpty()) {
            return false;
        }
        float radius = useRoundRadius ? roundRadius : 0;
        if (bitmap != null) {
            // Centre-crops the bitmap into the image's place.
            boolean turned = (orientation / 90) % 2 != 0;
            float scale = turned
                    ? Math.max(imageRect.width() / bitmap.getHeight(), imageRect.height() / bitmap.getWidth())
                    : Math.max(imageRect.width() / bitmap.getWidth(), imageRect.height() / bitmap.getHeight());
            float dx = imageRect.left + (imageRect.width() - bitmap.getWidth() * scale) / 2f;
            float dy = imageRect.top + (imageRect.height() - bitmap.getHeight() * scale) / 2f;
            if (shader == null) {
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(dx, dy);
            if (orientation != 0 || invert != 0) {
                float cx = imageRect.centerX();
                float cy = imageRect.centerY();
                shaderMatrix.postScale(invert == 1 ? -1 : 1, invert == 2 ? -1 : 1, cx, cy);
                shaderMatrix.postRotate(orientation, cx, cy);
            }
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            bitmapPaint.setColorFilter(colorFilter);
            canvas.drawRoundRect(imageRect, radius, radius, bitmapPaint);
            return true;
        }
        if (thumb != null) {
            thumb.setBounds((int) imageRect.left, (int) imageRect.top, (int) imageRect.right, (int) imageRect.bottom);
            thumb.setColorFilter(colorFilter);
            thumb.draw(canvas);
            return true;
        }
        return false;
    }

    /** The parent view is shown: the image is read if it is not yet. */
    public void onAttachedToWindow() {
        if (imageLocation != null && bitmap == null) {
            ImageLoader.getInstance(currentAccount).loadImageForReceiver(this);
        }
    }

    /** The parent view is gone: a read still waiting for its file is dropped. */
    public void onDetachedFromWindow() {
        ImageLoader.getInstance(currentAccount).cancelLoadingForReceiver(this);
    }

    /** Lets go of the image: the parent view is drawn again without it. */
    public void clear() {
        ImageLoader.getInstance(currentAccount).cancelLoadingForReceiver(this);
        imageLocation = null;
        bitmap = null;
        shader = null;
        thumb = null;
        invalidate();
    }

    /**
     * Shows the small photo of {@code userOrChat} (a user or a group), with {@code thumb} (its
     * placeholder) until it is read, or only the placeholder when it has no photo.
     */
    public void setForUserOrChat(org.telegram.tgnet.TLObject userOrChat, Drawable thumb, Object parentObject) {
        org.telegram.tgnet.TLRPC.FileLocation small = null;
        if (userOrChat instanceof org.telegram.tgnet.TLRPC.User && ((org.telegram.tgnet.TLRPC.User) userOrChat).photo != null) {
            small = ((org.telegram.tgnet.TLRPC.User) userOrChat).photo.photo_small;
        } else if (userOrChat instanceof org.telegram.tgnet.TLRPC.Chat && ((org.telegram.tgnet.TLRPC.Chat) userOrChat).photo != null) {
            small = ((org.telegram.tgnet.TLRPC.Chat) userOrChat).photo.photo_small;
        }
        ImageLocation location = null;
        if (small != null) {
            org.telegram.tgnet.TLRPC.TL_photoSize size = new org.telegram.tgnet.TLRPC.TL_photoSize();
            size.type = "a";
            size.location = small;
            location = new ImageLocation(null, size, null, null);
        }
        setImage(location, null, thumb, null, parentObject != null ? parentObject : userOrChat, 1);
    }

    /** Lets go of the image, as {@link #clear} does. */
    public void clearImage() {
        clear();
    }

    /** Obfuscated name of {@link #setImageCoords}. */
    public void y0(float x, float y, float width, float height) {
        setImageCoords(x, y, width, height);
    }

    /** Obfuscated name of {@link #draw}. */
    public boolean h(Canvas canvas, ColorFilter colorFilter) {
        return draw(canvas, colorFilter);
    }

    /** Obfuscated name of {@link #setRoundRadius}. */
    public void J0(int radius) {
        setRoundRadius(radius);
    }

    /** Obfuscated name of {@link #clear}. */
    public void f() {
        clear();
    }

    /** {@link #setImage} with the file's {@code size} given too (the loader reads the file whatever its size). */
    public void p0(ImageLocation location, String filter, Drawable thumb, long size, String ext, Object parentObject, int cacheType) {
        setImage(location, filter, thumb, ext, parentObject, cacheType);
    }

    /** {@link #setImage} with a thumb location and its filter before the thumb; the thumb drawable shows until the image is read. */
    public void s0(ImageLocation location, String filter, ImageLocation thumbLocation, String thumbFilter, Drawable thumb, Object parentObject, int cacheType) {
        setImage(location, filter, thumb, null, parentObject, cacheType);
    }

    /** Obfuscated name of {@link #setImage}. */
    public void q0(ImageLocation location, String filter, Drawable thumb, String ext, Object parentObject, int cacheType) {
        setImage(location, filter, thumb, ext, parentObject, cacheType);
    }

    /**
     * The image is drawn turned by {@code angle} degrees (a multiple of 90) around the centre of its
     * place, mirrored first when {@code invert} is 1 (horizontally) or 2 (vertically).
     */
    public void setOrientation(int angle, int invert, boolean center) {
        orientation = angle;
        this.invert = invert;
        invalidate();
    }

    /** Obfuscated name of {@link #setOrientation}. */
    public void G0(int angle, int invert, boolean center) {
        setOrientation(angle, invert, center);
    }

    private void invalidate() {
        if (parentView != null) {
            parentView.invalidate();
        }
    }
}
