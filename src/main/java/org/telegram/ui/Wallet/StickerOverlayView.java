/*
 * Renders one frame of a sticker scene over other views: sparkles, expanding ripples and a dashed
 * guide outline, then each visible sticker with its shadow, shine and optional mask, and last a
 * dashed selection ring with side handles. All geometry, paints and animation values are read from
 * the shared StickerScene and its StickerField. Scratch objects such as layerRect, tmpRect and the
 * paths are reused on every frame instead of being allocated. While drawing the stickers it
 * measures how much they cover the field's obstacle rectangles, then writes quantized glow levels
 * back to the field and invalidates the affected views only when a level changes.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.internal.vision.r0_2;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.CurveMath;

public final class StickerOverlayView extends View {
    /**
     * Holds every paint, path and animated value that onDraw uses; the scene is kept by reference,
     * so its changes appear on the next frame.
     */
    public final StickerScene scene;

    @Override
    public void onDraw (Canvas c) {
        RectF defaultSegment = this.scene.layerRect;
        Path pathA = this.scene.maskPath;
        StickerField field = this.scene.stickerField;
        Matrix shaderMatrix = this.scene.shaderMatrix;
        Paint mainPaint = this.scene.ripplePaint;
        RectF tmpRectF = this.scene.tmpRect;
        ArrayList<Sparkle> sparkles;
        ArrayList<Ripple> ripples;
        // While appearProgress is zero or below, nothing is drawn and the field's glow levels stay
        // as they are.
        if (!(this.scene.appearProgress <= 0f)) {
            Paint randomPaint = this.scene.bitmapPaint;
            randomPaint.setShader(null);
            randomPaint.setColorFilter(null);
            sparkles = this.scene.sparkles;
            for (Sparkle sparkle : sparkles) {
                // The brightness envelope rises linearly over the first 10% of the lifetime and
                // then falls as a square. At p = .55 the fall gives (1 - .5)^2 = .25, so the alpha
                // below becomes 130 * .25, about 32.
                float t, p = sparkle.elapsed / sparkle.duration;
                if (p < .1f) {
                    t = p / .1f;
                } else {
                    t = 1f - ((p - .1f) / .9f);
                    t *= t;
                }
                float r = r0_2.B(t, .4f, .6f, sparkle.size);
                randomPaint.setColor(0xFFFFFFFF);
                randomPaint.setAlpha((int)(130f * Utilities.clamp01(t)));
                c.save();
                c.translate(sparkle.x, sparkle.y);
                c.rotate(sparkle.rotation);
                // A four-pointed star with tips at distance 2r on each axis, joined through inner
                // corners at .35r on the diagonals, drawn in the sparkle's own rotated frame.
                Path grip = this.scene.sparklePath;
                grip.rewind();
                grip.moveTo(0, -2f * r);
                grip.lineTo(.35f * r, -.35f * r);
                grip.lineTo(2f * r, 0);
                grip.lineTo(.35f * r, .35f * r);
                grip.lineTo(0, 2f * r);
                grip.lineTo(-.35f * r, .35f * r);
                grip.lineTo(-2f * r, 0);
                grip.lineTo(-.35f * r, -.35f * r);
                grip.close();
                c.drawPath(grip, randomPaint);
                c.restore();
            }
            // Set back to opaque so that later uses of this paint, including the sticker bitmaps,
            // start from full alpha.
            randomPaint.setAlpha(255);
            ripples = this.scene.ripples;
            for (Ripple r0 : ripples) {
                // k falls linearly from 1 to 0 as elapsed goes from 0 to .42. This fades both the
                // stroke alpha, 90 at the start, and the stroke width, 2.4dp at the start, down to
                // nothing.
                float k = Utilities.clamp01(r0.elapsed / .42f);
                k = 1f - k;
                float f = CurveMath.cubic(k, k, k, 1f), g = r0_2.B(f, .43f, .42f, this.scene.getBaseSize());
                mainPaint.setColor(0xFFFFFFFF);
                mainPaint.setAlpha((int)(90f * k));
                mainPaint.setStrokeWidth(AndroidUtilities.dp(2.4f) * k);
                c.drawCircle(r0.x, r0.y, g, mainPaint);
            }
            Paint sparklePaint = this.scene.guideFillPaint;
            Path pathPainter = this.scene.guidePath;
            Paint linePaint = this.scene.guideStrokePaint;
            float alpha = Utilities.clamp01(this.scene.guideProgress.value);
            // The guide is skipped once its fade value drops below .01 or the scene reports it
            // hidden.
            if (!(alpha < .01f) && this.scene.isGuideVisible()) {
                sparklePaint.setAlpha((int)(22f * alpha));
                c.drawPath(pathPainter, sparklePaint);
                // The dash period is 6dp on plus 4.5dp off. The phase is dashPhase * 18dp taken
                // modulo that period and subtracted from it, so it stays within one period while a
                // growing dashPhase moves the dashes along the path.
                float d = AndroidUtilities.dp(6f) + AndroidUtilities.dp(4.5f);
                linePaint.setPathEffect(new DashPathEffect(new float[] {AndroidUtilities.dp(6f), AndroidUtilities.dp(4.5f)}, d - this.scene.dashPhase * AndroidUtilities.dp(18f) % d));
                // Two strokes go over the same path: a wide dark one at low alpha, then a narrow
                // white one on top, which gives the white dashes a soft outline.
                linePaint.setStrokeWidth(AndroidUtilities.dp(3.2f));
                linePaint.setColor(Color.argb((int)(40f * alpha), 0, 18, 48));
                c.drawPath(pathPainter, linePaint);
                linePaint.setStrokeWidth(AndroidUtilities.dp(1.8f));
                linePaint.setColor(Color.argb((int)(180f * alpha), 255, 255, 255));
                c.drawPath(pathPainter, linePaint);
            }
            float tiltX = this.scene.tiltX;
            float shaderOffset = r0_2.y(this.scene.tiltY, .6f, tiltX, 10f);
            // The shine shader's matrix is stretched horizontally with appearProgress, tilted by
            // -24 degrees and shifted by a value built from the device tilt and the progress. It
            // is set once here, before any sticker is drawn.
            shaderMatrix.setScale(this.scene.appearProgress * 1.5f, 1f);
            shaderMatrix.postRotate(-24f);
            float progress = this.scene.appearProgress;
            shaderMatrix.postTranslate(r0_2.w(shaderOffset, progress, .45f, -progress * .25f), 0f);
            this.scene.shineShader.setLocalMatrix(shaderMatrix);

            // The field must supply at least six obstacle rectangles, read here by position; a
            // shorter list throws.
            ArrayList<RectF> rectArray = field.getStickerObstacles();
            RectF iconRect = rectArray.get(0);
            RectF singleIconRect = rectArray.get(1);
            RectF activeRect = rectArray.get(2);
            RectF panelRect = rectArray.get(3);
            RectF wordRect = rectArray.get(4);
            RectF footerRect = rectArray.get(5);
            final ArrayList<StickerParticle> particles = this.scene.getParticles();
            // Running maxima, taken across all stickers, of how much each sticker's core overlaps
            // each obstacle, weighted by the sticker's alpha. They become glow levels after the
            // loop.
            float ripple = 0f, labelRipple = 0f, activeRipple = 0f, footerRipple = 0f;
            for (StickerParticle sticker : particles) {
                boolean swirl = sticker.state == 2;
                // Drawn stickers are those in state 2, and those in state 1 that are either still
                // attached or have a drag progress of at most .3.
                if (!swirl && !(sticker.state == 1 && (!sticker.detached || sticker.dragProgress.value <= .3f))) continue;
                AnimatedValue rotation = sticker.rotation, x = sticker.x, y = sticker.y, scale = sticker.dragProgress, zoom = sticker.zoom, hostage = sticker.press;
                Bitmap sticker0 = sticker.getBitmap();
                float s = sticker.highlight.value, al = Utilities.clamp01(sticker.alpha.value), size = this.scene.getBaseSize() * sticker.scale.value * sticker.appearScale.value;
                size = r0_2.B(al, .2f, .8f, ((1f - sticker.shrink.value * .9f) * (.04f * s) + 1f) * size);
                // Stickers without a bitmap, or smaller than one pixel, are skipped and add
                // nothing to the overlap maxima.
                if (sticker0 != null && !(size < 1f)) {
                    // Lift is the larger of the drag progress and 70% of the highlight, and it
                    // widens the gap between sticker and shadow.
                    float lift = Math.max(scale.value, .7f * s);
                    float gap = AndroidUtilities.dp(9f) * lift + AndroidUtilities.dp(1.5f);
                    // Parallax: the sticker moves with the device tilt while the shadow moves .3
                    // as far the other way. With lift 0 the gap is 1.5dp, so a 30-degree tilt
                    // gives motionX = .5 * 1.5dp * 2.2 = 1.65dp.
                    float motionX = (float)Math.sin(Math.toRadians(this.scene.tiltX)) * gap * 2.2f;
                    float motionY = (float)Math.sin(Math.toRadians(this.scene.tiltY)) * gap * 2.2f;
                    float originX = x.value + sticker.offsetX.value + motionX;
                    // The sticker is raised by 4dp per unit of lift and the shadow sits lower by
                    // .22 of the gap, so a lifted sticker looks farther from its shadow.
                    float originY = y.value + sticker.offsetY.value + motionY - (AndroidUtilities.dp(4f) * lift);
                    float endX = x.value - motionX * .3f;
                    float endY = y.value - motionY * .3f + gap * .22f;
                    float bounceY = s * 1.5f + 3f * lift + hostage.value + zoom.value;
                    bounceY = Utilities.clamp01(bounceY);
                    // A bounding box covering both sticker and shadow, padded by size on every
                    // side. It decides whether the mask applies and serves as the bounds of the
                    // mask layer.
                    defaultSegment.set(Math.min(originX, endX) - size, Math.min(originY, endY) - size, Math.max(originX, endX) + size, Math.max(originY, endY) + size);

                    boolean overlay;
                    overlay = RectF.intersects(defaultSegment, panelRect);
                    // The core square used for overlap has a half-width of .4 of size, smaller
                    // than the drawn sticker, so a sticker must cover an obstacle with its central
                    // region to register.
                    float origW = size * .4f;
                    tmpRectF.set(originX - origW, originY - origW, originX + origW, originY + origW);
                    ripple = Math.max(ripple, Math.max(StickerScene.overlap(tmpRectF, iconRect), StickerScene.overlap(tmpRectF, wordRect)) * al);
                    labelRipple = Math.max(labelRipple, StickerScene.overlap(tmpRectF, singleIconRect) * al);
                    footerRipple = Math.max(footerRipple, StickerScene.overlap(tmpRectF, footerRect) * al);
                    activeRipple = Math.max(activeRipple, StickerScene.overlap(tmpRectF, activeRect) * al);
                    // Holds the save count of the mask layer, or -1 when no layer was opened; it
                    // is restored only when overlay is true.
                    int labelRect;
                    if (overlay) {
                        labelRect = c.saveLayer(defaultSegment, null);
                    } else {
                        labelRect = -1;
                    }
                    c.save();
                    c.rotate(rotation.value, endX, endY);
                    // The shadow is drawn on a canvas rotated about the shadow's own center.
                    // bounceY, clamped to 0..1, is scaled by the sticker's alpha before it is
                    // passed in.
                    this.scene.drawShadow(c, sticker, endX, endY, r0_2.B(hostage.value, .07f, .08f * lift + .97f, size), Math.max(lift, zoom.value * .5f), hostage.value, bounceY * al);
                    c.restore();
                    float left = originX - size, top = originY - size, right = originX + size, bottom = originY + size;
                    // A separate layer over the sticker's square confines the shine rectangle,
                    // drawn after the bitmap, to this region and composites the two together.
                    int restoreCount = c.saveLayer(left, top, right, bottom, null);
                    randomPaint.setAlpha((int)(al * 255));
                    // Above a zoom of .004 the bitmap goes through the curl drawing; otherwise it
                    // is drawn flat and rotated about its origin.
                    if (zoom.value > .004f) {
                        this.scene.drawCurledBitmap(c, sticker0, originX, originY, size, zoom.value, 1f, rotation.value, sticker.curlStart, sticker.curlEnd);
                    } else {
                        c.save();
                        c.rotate(rotation.value, originX, originY);
                        // The flat bitmap fills a square of side size, centered on the origin,
                        // which is half the width of the layer around it. The left, top, right and
                        // bottom computed earlier keep the unhalved value.
                        size /= 2f;
                        tmpRectF.set(originX - size, originY - size, originX + size, originY + size);
                        c.drawBitmap(sticker0, null, tmpRectF, randomPaint);
                        c.restore();
                    }
                    randomPaint.setAlpha(255);
                    c.drawRect(left, top, right, bottom, this.scene.shinePaint);
                    c.restoreToCount(restoreCount);
                    if (overlay) {
                        if (overlay) {
                            // The mask path is rebuilt from the field each time and drawn into the
                            // outer layer, so it affects both the sticker and its shadow before
                            // the layer is merged.
                            field.buildMaskPath(pathA, this.scene.appearProgress, this.scene.maskProgress);
                            c.drawPath(pathA, this.scene.maskPaint);
                        }
                        c.restoreToCount(labelRect);
                    }
                }
            }
            Paint textPaint = this.scene.handleFillPaint;
            Paint paint2 = this.scene.handleStrokePaint;
            Paint paint3 = this.scene.selectionPaint;
            StickerParticle selected = this.scene.selectedParticle;
            // The selection ring appears only when the selected sticker is in state 2.
            if (selected != null && selected.state == 2) {
                float cx = selected.x.value + selected.offsetX.value;
                float cy = selected.y.value + selected.offsetY.value;
                // The ring's radius is half the particle size plus 9dp, and its center includes
                // the sticker's offset.
                float r = this.scene.getParticleSize(selected) * .5f + AndroidUtilities.dp(9f);
                paint3.setColor(0xFFFFFFFF);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setStrokeCap(Paint.Cap.ROUND);
                paint3.setStrokeWidth(AndroidUtilities.dp(2f));
                // The dash effect is created on first use only and then stays on this paint.
                if (paint3.getPathEffect() == null) {
                    paint3.setPathEffect(new DashPathEffect(new float[] {AndroidUtilities.dp(10f), AndroidUtilities.dp(10f)}, 0.5f));
                }
                paint3.setShadowLayer(AndroidUtilities.dp(.75f), 0, 0, 0x50000000);
                paint2.setColor(0xFFFFFFFF);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeWidth(AndroidUtilities.dp(2.66f));
                paint2.setShadowLayer(AndroidUtilities.dp(0.75f), 0, 0, 0x50000000);
                textPaint.setColor(0xFF1A9CFF);
                c.save();
                c.rotate(selected.rotation.value, cx, cy);
                // Two half-circle arcs make up the full dashed ring. Because the canvas is rotated
                // by the sticker's rotation, the handles at plus and minus r on the horizontal
                // axis turn with the sticker.
                c.drawArc(cx - r, cy - r, cx + r, cy + r, 0, 180, false, paint3);
                c.drawArc(cx - r, cy - r, cx + r, cy + r, 180, 180, false, paint3);
                for (int a = -1; a <= 1; a += 2) {
                    float r2 = AndroidUtilities.dp(5.66f), d = AndroidUtilities.dp(4.66f);
                    float handleX = a * r + cx;
                    c.drawCircle(handleX, cy, r2, paint2);
                    // Each handle is a white outlined circle of radius 5.66dp with a filled blue
                    // circle of radius 4.66dp on top.
                    c.drawCircle(handleX, cy, d, textPaint);
                }
                c.restore();
            }
            View owner = field.containerView;
            // Overlaps are rounded to steps of .05 so that small changes from frame to frame don't
            // trigger redraws: .37 becomes round(7.4) / 20 = .35.
            float iconPulse = Math.round(20f * activeRipple) / 20f;
            if (iconPulse != field.activeGlow) {
                field.activeGlow = iconPulse;
                field.activeView.invalidate();
            }
            // The overlay level is binary: 1 as soon as any sticker touches the footer, icon or
            // word rectangle, otherwise 0.
            float filterHit = Math.max(footerRipple, ripple) > 0f ? 1f : 0f;
            if (field.overlayAlpha != filterHit) {
                field.overlayAlpha = filterHit;
                owner.invalidate();
            }
            float edgeBlend = Math.round(20f * ripple) / 20f;
            float glowStrength = Math.round(20f * labelRipple) / 20f;
            // A change in the icon glow redraws both the container and the icon view.
            if (edgeBlend != field.iconGlow) {
                field.iconGlow = edgeBlend;
                owner.invalidate();
                field.iconView.invalidate();
            }
            if (glowStrength != field.labelGlow) {
                field.labelGlow = glowStrength;
                field.labelView.invalidate();
            }
        }
    }

    public StickerOverlayView (StickerScene scene, Context context) {
        super(context);
        this.scene = scene;
    }
}
