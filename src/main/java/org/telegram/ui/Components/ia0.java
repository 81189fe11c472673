package org.telegram.ui.Components;

import android.graphics.BitmapShader;
import android.graphics.Shader;

/** A bitmap shader that is made once its bitmap exists, with the tiling given. */
public class ia0 {
    public final Shader.TileMode tileMode;
    public BitmapShader shader;

    public ia0(Shader.TileMode tileMode) {
        this.tileMode = tileMode;
    }
}
