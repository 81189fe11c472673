package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import views.TiltableView;

/** The gram diamond of a wallet action card, turning in 3D over the card's icon. */
public class DiamondTiltView extends TiltableView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float shaderSize;

    public DiamondTiltView(Context context) {
        super(context);
    }

    @Override
    protected void drawContent(Canvas canvas, float size) {
        float half = size / 2f;
        if (shaderSize != size) {
            shaderSize = size;
            paint.setShader(new LinearGradient(0, -half, 0, half, 0xFFFFFFFF, 0xFF9FE4FF, Shader.TileMode.CLAMP));
        }
        // A cut gem: a flat crown on top and a pointed base.
        path.rewind();
        path.moveTo(-half * 0.55f, -half * 0.6f);
        path.lineTo(half * 0.55f, -half * 0.6f);
        path.lineTo(half * 0.9f, -half * 0.15f);
        path.lineTo(0, half * 0.8f);
        path.lineTo(-half * 0.9f, -half * 0.15f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
