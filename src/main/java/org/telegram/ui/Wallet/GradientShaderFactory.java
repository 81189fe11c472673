/*
 * Gives a ShapeDrawable a vertical linear gradient between two fixed colors, rebuilt for each new
 * height and clamped past its ends.
 */
package org.telegram.ui.Wallet;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public Shader resize(int width, int height) {
        return new LinearGradient(0.0f, 0.0f, 0.0f, height, -765355, -2148011, Shader.TileMode.CLAMP);
    }
}
