/*
 * Renders a rounded chat-style bubble and a separate angle-dependent glow onto a Canvas. An
 * instance made with the view constructor handles the bubble: buildBubblePath fills _bubblePath
 * and _bounds from two text layouts, draw2 clips to that path and paints the themed drawable plus
 * a pulse overlay, and setPressed switches the drawable's pressed state. drawGlow needs an
 * instance from the int constructor with a type other than 3, because it uses the paints,
 * gradients, matrix and rects that only that branch creates. The static glowAngle and glowTilt are
 * shared by every instance and steer each glow.
 */
package app.qrscan;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.text.StaticLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.fz;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.p1_2;
import org.telegram.ui.Cells.y_2;
import org.telegram.ui.Components.dc_2;
import org.telegram.ui.Components.ia0;
import org.telegram.ui.Components.im;
import org.telegram.ui.Components.r70;

public final class BubbleDrawer {
    public y_2 chatBubbleDrawable;
    public Rect _bounds;
    public RectF _rect;
    public Path _bubblePath;
    public r70 _pulseDrawable;
    public p1_2 viewInstance;
    public dc_2 _pressHelper;
    public int styleIndex;
    /**
     * Bubble constructor: the path and rects created here are reused by buildBubblePath and draw2
     * on every frame instead of being allocated per call.
     */
    public BubbleDrawer(p1_2 viewInstance) {
        _bubblePath = new Path();
        _bounds = new Rect();
        _rect = new RectF();
        this.viewInstance = viewInstance;
        _pressHelper = new dc_2(viewInstance, 0.8F, 1.4F);
    }

    public Paint fillPaint;
    public Paint strokePaint;
    public SweepGradient[] gradients;
    public Matrix gradientMatrix;
    public int gradientState;
    public Path offsetPath;
    public RectF outerRect;
    public RectF innerRect;

    public Paint bitmapPaint;
    public ia0 firstClampShader;
    public ia0 secondClampShader;
    public ia0 repeatShader;
    public im firstLayer;
    public im secondLayer;
    public float[] parameters;

    /**
     * Shared by all instances and read on each drawGlow call. With glowTilt in [-1, 1], both (tilt
     * + 1) and (1 - tilt) stay non-negative. A tilt outside that range drives one shading pass to
     * zero or below, and that pass is then skipped.
     */
    public static float glowAngle;
    public static float glowTilt;

    // Type 3 prepares bitmap copy resources, any other type the glow resources
    public BubbleDrawer(int type) {
        switch (type) {
            case 3: {
                Paint paint = new Paint();
                bitmapPaint = paint;
                Shader.TileMode clamp = Shader.TileMode.CLAMP;
                firstClampShader = new ia0(clamp);
                secondClampShader = new ia0(clamp);
                repeatShader = new ia0(Shader.TileMode.REPEAT);
                firstLayer = new im();
                secondLayer = new im();
                parameters = new float[4];
                paint.setFilterBitmap(true);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                return;
            }
            default: {
                fillPaint = new Paint(1);
                Paint paint = new Paint(1);
                strokePaint = paint;
                gradients = new SweepGradient[4];
                // -1 marks the four gradients as not yet built; drawGlow builds them once and sets
                // this to 1.
                gradientState = -1;
                gradientMatrix = new Matrix();
                offsetPath = new Path();
                innerRect = new RectF();
                outerRect = new RectF();
                paint.setStyle(Paint.Style.STROKE);
                return;
            }
        }
    }

    /**
     * Leaves every field null or zero, so none of the drawing methods can run on such an instance.
     */
    public BubbleDrawer() {}

    public void drawGlow(float radius, float alpha, int style, Canvas canvas, RectF bounds) {
        // Nothing is drawn when alpha is at or below 0.004, or when GlowRenderer.tryDraw returns
        // true for these arguments.
        if (!(alpha <= 0.004f) && !GlowRenderer.tryDraw(radius, alpha, style, canvas, bounds)) {
            if (this.gradientState != 1) {
                this.gradientState = 1;
                float[][] arr = BubbleConfig.curveParams;
                // Builds one SweepGradient per row of curveParams. The loop bound of 4 matches the
                // four rows there, so the style passed later must be 0 to 3.
                for (int cai = 0; cai < 4; cai++) {
                    float[] p = arr[cai];
                    int[] colors = new int[73];
                    float[] positions = new float[73];
                    for (int ii = 0; ii < 73; ii++) {
                        double dd = Math.toRadians(ii * 5);
                        double dabs = Math.abs(Math.cos(dd));
                        // Each stop's alpha is base + (peak − base) × |cos θ|^p[6]. The peak is
                        // p[5] percent; the base is p[11] percent where sin θ < 0 and p[12]
                        // percent elsewhere.
                        float podiv = (float) Math.pow(dabs, p[6]);
                        float posgn = (float) Math.sin(dd);
                        float fixco = posgn < 0.0f ? p[11] : p[12];
                        float angba = fixco / 100.0f;
                        float indec = p[5] / 100.0f;
                        float eili = indec - angba;
                        // Style 0 example: at θ = 0, the value is 0.33, giving an alpha of 84. At
                        // θ = 90°, the cosine term is near 0, leaving the base 0.03, giving 8. At
                        // θ = 270°, sin is negative, so the base is 0.02, giving 5.
                        float rawVal = (eili * podiv) + angba;
                        float temp = Math.max(0.0f, Math.min(1.0f, rawVal));
                        float alphaByte = temp * 255.0f;
                        int rounded = (int) (alphaByte + 0.5f);
                        // Only the alpha byte is set, so every stop is black with varying
                        // transparency.
                        int aa = rounded << 24;
                        colors[ii] = aa;
                        // 73 stops at 5° steps put the last stop at 360°, matching the first, so
                        // the sweep has no seam.
                        float pos = (float) ii / (float) 72;
                        positions[ii] = pos;
                    }
                    gradients[cai] = new SweepGradient(0.0f, 0.0f, colors, positions);
                }
            }

            float[] cfg = BubbleConfig.curveParams[style];

            float angle = glowAngle;
            float tilt = glowTilt;

            // The margin derived from cfg[8] insets the bounds; a negative result grows the rect
            // outward instead.
            float margin = AndroidUtilities.N(cfg[8]);
            RectF rect = innerRect;
            rect.set(bounds);
            rect.inset(margin, margin);

            // The corner radius is reduced by the same margin, clamped at 0, so the inset rect
            // keeps concentric corners.
            float effectiveRadius = Math.max(0.0f, radius - margin);

            Matrix matrix = gradientMatrix;
            matrix.setRotate(angle);

            // Rotating, then stretching x by width/height, then moving to the centre turns the
            // circular sweep into one that follows the rect's proportions. The height is clamped
            // to at least 1 so a flat rect cannot divide by zero.
            float aspect = rect.width() / Math.max(1.0f, rect.height());
            matrix.postScale(aspect, 1.0f);

            float cx = rect.centerX();
            float cy = rect.centerY();
            matrix.postTranslate(cx, cy);

            float strokeWidth = AndroidUtilities.N(cfg[4]);

            if (strokeWidth > 0.05f) {
                Paint strokePaint = this.strokePaint;
                SweepGradient shader = gradients[style];
                shader.setLocalMatrix(matrix);
                strokePaint.setShader(shader);
                strokePaint.setColor(0xFFFFFFFF);
                float alphaVal = 255.0f * alpha;
                strokePaint.setAlpha((int) alphaVal);
                strokePaint.setStrokeWidth(strokeWidth);

                // Outsetting by half the stroke width places the stroke's inner edge on the rect.
                // Adding the same half to the radius keeps the corners concentric.
                RectF strokeRect = outerRect;
                strokeRect.set(rect);
                float inset = -strokeWidth / 2.0f;
                strokeRect.inset(inset, inset);

                float halfStroke = strokeWidth / 2.0f;
                float cornerRadius = effectiveRadius + halfStroke;

                canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, strokePaint);
                // The shader is detached so that strokePaint carries no gradient into later uses.
                strokePaint.setShader(null);
            }

            // The shift vector is (−sin a, cos a) × offset. At angle 0, the first pass shifts the
            // copy by (0, offUp) and the second by (0, −offDn).
            double radAngle = Math.toRadians(angle);
            float sa = (float) -Math.sin(radAngle);
            float ca = (float) Math.cos(radAngle);

            float offUp = AndroidUtilities.N(cfg[0]);
            float offDn = AndroidUtilities.N(cfg[2]);
            // Style 0 with tilt 0 gives trA = 0.27 and trB = 0.23. Tilt 1 gives 0.54 and 0. Both
            // are capped at 1.
            float trA = Math.min(1.0f, (tilt + 1.0f) * (cfg[1] / 100.0f));
            float trB = Math.min(1.0f, (1.0f - tilt) * (cfg[3] / 100.0f));

            boolean uBlend = Build.VERSION.SDK_INT >= 29;

            float baseW = rect.width();
            float baseH = rect.height();
            float minDim = Math.min(baseW, baseH);
            float halfDim = minDim / 2.0f;
            // Corner radius is limited to half the shorter side, so the shape never goes past a
            // pill.
            float ovRadius = Math.min(effectiveRadius, halfDim);

            Paint pInner = fillPaint; // primary inner paint
            // outerRect is reused here because the stroke step is already finished with it.
            RectF rTmp = outerRect;

            for (int vii = 0; vii < 2; vii++) {
                float val;
                if (vii == 0) {
                    val = trA;
                } else {
                    val = trB;
                }
                if (val <= 0.004f) continue;

                float off;
                if (vii == 0) {
                    off = offUp;
                } else {
                    off = -offDn;
                }
                // A pass with a negligible shift is skipped, since its clipped region would be
                // almost empty.
                if (Math.abs(off) < 0.1f) continue;

                rTmp.set(rect);
                rTmp.offset(sa * off, off * ca);

                offsetPath.rewind();
                offsetPath.addRoundRect(rTmp, ovRadius, ovRadius, Path.Direction.CW);

                canvas.save();
                // Clipping out the shifted copy leaves only the crescent of rect that the copy
                // does not cover; that crescent is all the fill below paints.
                CanvasHelper.clipOutPath(canvas, offsetPath);

                if (uBlend) {
                    float clamped = Math.min(1.0f, val);
                    float sclAlpha = clamped * 255.0f;
                    int enclInt = Math.round(sclAlpha);

                    int btM = enclInt;
                    int stM = btM << 8;
                    int sttM = btM << 16;
                    // On API 29 and above, val becomes an opaque grey, with the overall alpha
                    // applied separately. Example: val 0.27 gives 69 per channel, which is
                    // 0xFF454545.
                    int exit = 0xFF000000 | sttM | stM | btM;
                    pInner.setColor(exit);

                    float ff = 255.0f * alpha;
                    pInner.setAlpha((int) ff);

                    CanvasHelper.setBlendMode(1, pInner);
                } else {
                    pInner.setColor(0xFFFFFFFF);
                    // Below API 29, white is used, and val and alpha are combined into one alpha
                    // value.
                    float alphaOuter = 255.0f * val * alpha;
                    pInner.setAlpha((int) alphaOuter);
                }

                canvas.drawRoundRect(rect, ovRadius, ovRadius, pInner);

                if (uBlend) {
                    // The blend mode is reset on fillPaint, which is shared by both passes and by
                    // later calls.
                    CanvasHelper.setBlendMode(0, pInner);
                }

                canvas.restore();
            }
        }
    }

    /**
     * Requires buildBubblePath to have set _bubblePath and _bounds. The bubble drawable is painted
     * only inside the path.
     */
    public void draw2(Canvas canvas, boolean hasLink) {
        Rect bounds = _bounds;
        canvas.save();
        Path clipPath = _bubblePath;
        canvas.clipPath(clipPath);

        if (chatBubbleDrawable != null) {
            chatBubbleDrawable.setBounds(bounds);
            chatBubbleDrawable.draw(canvas);
        }

        // hasLink decides whether the r70 overlay is created or reset, or whether a() is called on
        // it. The c() and d() checks choose between these paths.
        if (hasLink) {
            if (_pulseDrawable == null) {
                _pulseDrawable = new r70();
                _pulseDrawable.D = true;
            } else if (_pulseDrawable.c() || _pulseDrawable.d()) {
                _pulseDrawable.b = -1L;
                _pulseDrawable.c = -1L;
            }
        } else if (_pulseDrawable != null && !_pulseDrawable.d() && !_pulseDrawable.c()) {
            _pulseDrawable.a();
        }
        // The clip is removed before the overlay, so the overlay is not clipped by the canvas. It
        // receives the path through its y field instead.
        canvas.restore();

        r70 pd = _pulseDrawable;
        if (pd != null && !pd.c()) {
            _pulseDrawable.y = clipPath;
            // Four values come from Theme.r1 at factors 0.7, 1.3, 1.5 and 2 for the current
            // styleIndex.
            _pulseDrawable.g(
                    Theme.r1(0.7f, styleIndex),
                    Theme.r1(1.3f, styleIndex),
                    Theme.r1(1.5f, styleIndex),
                    Theme.r1(2f, styleIndex)
            );
            _pulseDrawable.setBounds(bounds);
            canvas.save();
            _pulseDrawable.draw(canvas);
            canvas.restore();
            // Invalidating after each overlay draw schedules another frame. draw2 therefore keeps
            // repeating while the overlay exists and c() is false.
            viewInstance.invalidate();
        }
    }

    /**
     * Traces a closed outline around two text rows, where lines[0] sets the upper row's width and
     * lines[1] the lower one's. It writes the outline into _bubblePath and its extent into
     * _bounds. lines needs at least two entries.
     */
    public void buildBubblePath(StaticLayout[] lines, boolean expanded) {
        RectF rf = _rect;
        Path path = _bubblePath;
        int dp4 = AndroidUtilities.L(4.0f);
        int lineH = (int) Theme.X2.getTextSize();
        int h = lineH * 2 + dp4;

        // All three radii come from fz.Y0 with caps. For example, 12 gives maxR 5, minRadius 9 and
        // edgeR 3, while 4 gives 3, 4 and 3.
        float maxR = Math.max(0, Math.min(6, fz.Y0) - 1);
        float minRadius = Math.min(9, fz.Y0);
        float edgeR = Math.min(3, fz.Y0);

        float paddingFix = com.google.android.gms.internal.vision.r0_2.b(minRadius, 9.0f, 2.66f, 4.0f);

        float xx = paddingFix;

        float xOff = -AndroidUtilities.L(paddingFix);
        float yOff = -AndroidUtilities.L(3.0f);
        float rectR = AndroidUtilities.L(5.0f);

        float hCurve = rectR + h;
        // Each row's right edge is its first line's width plus the same padding term.
        float leftMostW = lines[0].getLineWidth(0) + AndroidUtilities.L(xx);
        float bottomented = lines[1].getLineWidth(0) + AndroidUtilities.L(xx);

        path.rewind();
        // The top-left corner radius is maxR when expanded and half of fz.Y0 otherwise.
        float radCell = expanded ? maxR : fz.Y0 / 2.0f;
        float rdd = AndroidUtilities.L(radCell);
        float arcSize = rdd * 2;

        float minXT = xOff;
        float arcYT = yOff;
        rf.set(minXT, arcYT, minXT + arcSize, arcYT + arcSize);
        path.arcTo(rf, 180.0f, 90.0f);

        float logic = leftMostW - bottomented;
        float flog = Math.abs(logic);

        float dim1 = minRadius + edgeR;
        // When the two widths differ by less than the threshold, both rows take the wider width,
        // producing a plain rectangle instead of a small step.
        if (flog < AndroidUtilities.L(dim1)) {
            float maxt = Math.max(leftMostW, bottomented);
            leftMostW = maxt;
        }

        float kx = 0.55f;
        float ky = 0.45f;

        // A larger difference produces a stepped right side, with a small edgeR-sized reverse arc
        // at the step's inner corner.
        if (Math.abs(logic) > AndroidUtilities.L(dim1)) {
            float pix = AndroidUtilities.L(edgeR) * 2;
            // In this branch the upper row is narrower. The outline turns down from the upper
            // edge, steps out at fb, and then rounds the lower row's corner.
            if (leftMostW < bottomented) {
                float fb = com.google.android.gms.internal.vision.r0_2.z(hCurve, arcYT, ky, arcYT);
                float sJ = AndroidUtilities.L(minRadius) * 2;
                float wSizeLW = leftMostW - sJ;
                rf.set(wSizeLW, arcYT, leftMostW, arcYT + sJ);
                path.arcTo(rf, 270.0f, 90.0f);
                rf.set(leftMostW, fb - pix, leftMostW + pix, fb);
                path.arcTo(rf, 180.0f, -90.0f);
                float wJL = bottomented - (hCurve - fb);
                rf.set(wJL, fb, bottomented, hCurve);
                path.arcTo(rf, 270.0f, 90.0f);
                rf.set(wJL, fb, bottomented, hCurve);
                path.arcTo(rf, 0.0f, 90.0f);
            } else {
                float center = com.google.android.gms.internal.vision.r0_2.z(hCurve, arcYT, kx, arcYT);
                float sizeNeg = center - arcYT;
                rf.set(leftMostW - sizeNeg, arcYT, leftMostW, center);
                path.arcTo(rf, 270.0f, 90.0f);
                float wSizeLJ = AndroidUtilities.L(minRadius) * 2;
                rf.set(leftMostW - sizeNeg, arcYT, leftMostW, center);
                path.arcTo(rf, 0.0f, 90.0f);
                rf.set(bottomented, center, bottomented + pix, center + pix);
                path.arcTo(rf, 270.0f, -90.0f);
                rf.set(bottomented - wSizeLJ, hCurve - wSizeLJ, bottomented, hCurve);
                path.arcTo(rf, 0.0f, 90.0f);
            }
        } else {
            float sizer = AndroidUtilities.L(minRadius) * 2;
            float wRight = leftMostW - sizer;
            rf.set(wRight, arcYT, leftMostW, arcYT + sizer);
            path.arcTo(rf, 270.0f, 90.0f);
            float botRtt = hCurve - sizer;
            rf.set(wRight, botRtt, leftMostW, hCurve);
            path.arcTo(rf, 0.0f, 90.0f);
        }

        // The bottom-left corner closes the shape back toward the starting arc.
        float botRad = AndroidUtilities.L(minRadius) * 2;
        float leftR = xOff + botRad;
        rf.set(xOff, hCurve - botRad, leftR, hCurve);
        path.arcTo(rf, 90.0f, 90.0f);
        path.close();

        int xxI = (int) xOff;
        int yyI = (int) yOff;
        int wwMax = (int) Math.max(leftMostW, bottomented);
        int hhI = (int) hCurve;
        // The bounds span the wider row, so _bounds covers the whole path whichever branch ran.
        _bounds.set(xxI, yyI, wwMax, hhI);
    }

    /**
     * Only acts when the style changes. Because styleIndex starts at 0, a first call with 0 leaves
     * chatBubbleDrawable null, and draw2 then skips it.
     */
    public void setStyle(int themeStyle) {
        if (styleIndex != themeStyle) {
            y_2 drawable = chatBubbleDrawable;
            if (drawable == null) {
                chatBubbleDrawable = (y_2) Theme.h0(themeStyle, 2, 0xFFFFFFFF);
            } else {
                Theme.H1(drawable, themeStyle, true);
            }
            // Setting the view as callback lets the drawable's own invalidations redraw that view.
            chatBubbleDrawable.setCallback(viewInstance);
            styleIndex = themeStyle;
        }
    }

    public void setPressed(boolean pressed) {
        Rect bounds = _bounds;
        // The hotspot is the centre of _bounds, so it depends on buildBubblePath having run first.
        float hotspotX = bounds.centerX();
        float hotspotY = bounds.centerY();

        _pressHelper.c(pressed);

        if (pressed && chatBubbleDrawable != null) {
            chatBubbleDrawable.setHotspot(hotspotX, hotspotY);
        }

        if (chatBubbleDrawable != null) {
            // An empty state set returns the drawable to its default look when the press ends.
            int[] stateSet = pressed
                    ? new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}
                    : new int[]{};
            chatBubbleDrawable.setState(stateSet);
        }
        viewInstance.invalidate();
    }
}
