package typefaces;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompat;

import collection.BoundedCache;

import fontload.FontCallback;

/**
 * androidx.core's TypefaceCompat under the name the code uses: loads font resources through it
 * and keeps what it loaded in {@link #cache}, by resource, path, asset cookie and style.
 */
public final class TypefaceLoader {
    public static final BoundedCache cache = new BoundedCache(16);
    public static final Impl impl = new Impl();

    private TypefaceLoader() {
    }

    /** The cache key of a font resource loaded with a style. */
    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    /** Loads the family of a font XML resource; the callback hears the outcome. */
    public static Typeface createFromFamily(Context context, FontResourcesParserCompat.FamilyResourceEntry family, Resources resources,
            int id, String path, int cookie, int style, FontCallback callback) {
        Typeface typeface = TypefaceCompat.createFromResourcesFamilyXml(context, family, resources, id, style, callback, null, false);
        if (typeface != null) {
            cache.put(cacheKey(resources, id, path, cookie, style), typeface);
        }
        return typeface;
    }

    /** TypefaceCompat's loader of single font files. */
    public static final class Impl {
        public Typeface createFromFontFile(Context context, Resources resources, int id, String path, int style) {
            return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
        }
    }
}
