/*
 * Turns a Drawable into a key object and turns keys into integer ids. toKey fills and returns one
 * of two shared instances, colorKey or bitmapKey, so a result is only valid until the next call.
 * Colors map to their color value, bitmaps pass through ObjectHolder caches, and other drawables
 * are painted into a bitmap first. resolveSmallId and resolveLargeId unwrap WrapperKey chains and
 * map bitmaps through separate caches.
 */
package app.imagekeys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.shared.ObjectHolder;

import app.factories.SizeFactory;

import app.keys.BitmapKey;
import app.keys.ColorKey;
import app.keys.KeyBase;
import app.keys.WrapperKey;

import org.telegram.ui.Components.ea0;
import org.telegram.ui.cn;

public final class DrawableKeys {
    public final ColorKey colorKey = new ColorKey();
    public final BitmapKey bitmapKey = new BitmapKey();
    public final ObjectHolder bitmapCache = new ObjectHolder(new SizeFactory(10));
    /**
     * Static, so all instances share it; it only holds a drawable's bounds between the save and
     * the restore in toKey.
     */
    public static final Rect tempBounds = new Rect();
    public final ObjectHolder largeIdCache;
    public final ObjectHolder smallIdCache; 

    public DrawableKeys() {
        this.smallIdCache = new ObjectHolder(new SizeFactory(11));
        this.largeIdCache = new ObjectHolder(new SizeFactory(12));
    }
    
    /**
     * A color maps to its own value, a bitmap to the Integer that smallIdCache returns, and a
     * wrapper recurses into its inner key. Any other key yields 0, which is also the result for a
     * color of 0.
     */
    public final int resolveSmallId(KeyBase key) {
        if (key instanceof ColorKey) {
            return ((ColorKey) key).color;
        } else if (key instanceof BitmapKey) {
            Bitmap bitmap = ((BitmapKey) key).bitmap;
            Object value = this.smallIdCache.loadCachedBitmap(bitmap);
            return ((Integer) value).intValue();
        } else if (key instanceof WrapperKey) {
            return resolveSmallId(((WrapperKey) key).inner);
        } else {
            return 0;
        }
    }

    /**
     * Uses the same dispatch as resolveSmallId but goes through largeIdCache, so one bitmap can
     * get different small and large ids.
     */
    public final int resolveLargeId(KeyBase key) {
        if (key instanceof ColorKey) {
            return ((ColorKey) key).color;
        } else if (key instanceof BitmapKey) {
            Bitmap bitmap = ((BitmapKey) key).bitmap;
            Object value = this.largeIdCache.loadCachedBitmap(bitmap);
            return ((Integer) value).intValue();
        } else if (key instanceof WrapperKey) {
            return resolveLargeId(((WrapperKey) key).inner);
        } else {
            return 0;
        }
    }

    public final KeyBase toKey(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            this.colorKey.setColor(((ColorDrawable) drawable).getColor());
            return this.colorKey;
        }

        if (drawable instanceof ea0) {
            ea0 customDrawable = (ea0) drawable;

            // A negative q takes the fixed-color path instead of using the bitmap in k.
            if (customDrawable.q < 0) {
                this.colorKey.setColor(-16777216);
                return this.colorKey;
            }

            this.bitmapKey.setBitmap(customDrawable.k);
            return this.bitmapKey;
        }

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // The key holds whatever bitmapCache returns for this bitmap, which need not be the
            // drawable's own instance.
            Object value = this.bitmapCache.loadCachedBitmap(bitmap);
            this.bitmapKey.setBitmap((Bitmap) value);
            return this.bitmapKey;
        }

        if (drawable instanceof cn) {
            // Recurses on the drawable returned by c(false), which is then converted by these same
            // rules.
            return this.toKey(((cn)drawable).c(false));
        }

        // Any other drawable is rendered into a reusable bitmap first
        if (drawable != null) {
            // Both sizes round to 120, so the x scale is 120/120 = 1 and the y scale is 120/160 =
            // 0.75.
            float targetDensity = 120;
            int width = Math.round(targetDensity * 1.0f / 1.0f);
            int height = Math.round(targetDensity * 1.0f / 1.0f);

            // A new scratch bitmap is created when there is none, when it was recycled or when its
            // size differs; otherwise the existing one is cleared to transparent.
            if (this.bitmapKey.scratchBitmap == null || this.bitmapKey.scratchBitmap.isRecycled() || this.bitmapKey.scratchBitmap.getWidth() != width || this.bitmapKey.scratchBitmap.getHeight() != height) {
                this.bitmapKey.scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } else {
                this.bitmapKey.scratchBitmap.eraseColor(0);
            }

            Canvas canvas = new Canvas(this.bitmapKey.scratchBitmap);
            canvas.scale((float) width / targetDensity, (float) height / 160);
            // The bounds are saved and restored around the draw, so the caller's drawable keeps
            // its layout after being painted at 120 by 160.
            Rect bounds = drawable.getBounds();
            tempBounds.set(bounds);
            drawable.setBounds(0, 0, 0 + 120, 0 + 160);
            drawable.draw(canvas);
            drawable.setBounds(tempBounds);
            this.bitmapKey.setBitmap(this.bitmapKey.scratchBitmap);
            // With scratchBitmap cleared, the next call allocates a new bitmap instead of drawing
            // over the one the key now holds.
            this.bitmapKey.scratchBitmap = null;

            Object value = this.bitmapCache.loadCachedBitmap(this.bitmapKey.bitmap);
            this.bitmapKey.setBitmap((Bitmap) value);
        }
        // For a null drawable nothing is drawn, and bitmapKey is returned still holding whatever
        // bitmap it had from an earlier call.
        return this.bitmapKey;
    }
}
