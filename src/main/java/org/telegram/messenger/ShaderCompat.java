package org.telegram.messenger;

import android.graphics.Shader;
import android.os.Build;

/** Shader choices that depend on the platform version. */
public final class ShaderCompat {

    private ShaderCompat() {
    }

    /** The tile mode that leaves the area outside an image transparent: DECAL where it exists, else CLAMP. */
    public static Shader.TileMode edgeTileMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Shader.TileMode.DECAL : Shader.TileMode.CLAMP;
    }
}
