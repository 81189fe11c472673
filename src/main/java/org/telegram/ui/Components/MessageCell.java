package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;

/**
 * Plays a Lottie animation from a raw resource, through the Lottie library's drawable, scaled
 * into its bounds. It repeats for ever unless told otherwise.
 */
public class MessageCell extends Drawable implements Drawable.Callback {
    private final int width;
    private final int height;
    private final LottieDrawable lottie = new LottieDrawable();
    private View parent;

    /**
     * {@code autoStart} plays the animation at once. {@code colorReplacement} holds pairs of
     * colours: what the animation draws in the first colour of a pair is drawn in the second.
     */
    public MessageCell(int rawRes, int width, int height, boolean autoStart, int[] colorReplacement) {
        this.width = width;
        this.height = height;
        LottieComposition composition = LottieCompositionFactory.fromRawResSync(ApplicationLoader.applicationContext, rawRes).getValue();
        if (composition != null) {
            lottie.setComposition(composition);
        }
        lottie.setRepeatCount(LottieDrawable.INFINITE);
        lottie.setCallback(this);
        if (colorReplacement != null) {
            replaceColors(rawRes, colorReplacement);
        }
        if (autoStart) {
            lottie.playAnimation();
        }
    }

    /**
     * Draws each layer whose colour is the first of a pair in the second: solid layers by their
     * colour in the animation's JSON, the fills and strokes of other layers by their colour as drawn.
     */
    private void replaceColors(int rawRes, int[] pairs) {
        try (InputStream in = ApplicationLoader.applicationContext.getResources().openRawResource(rawRes)) {
            JSONArray layers = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("layers");
            for (int i = 0; layers != null && i < layers.length(); i++) {
                JSONObject layer = layers.getJSONObject(i);
                String name = layer.optString("nm");
                if (layer.optInt("ty") == 1) {
                    int replaced = replace(Color.parseColor(layer.optString("sc", "#000000")), pairs);
                    lottie.addValueCallback(new KeyPath(name), LottieProperty.COLOR, new LottieValueCallback<>(replaced));
                } else {
                    lottie.addValueCallback(new KeyPath(name, "**"), LottieProperty.COLOR, new LottieValueCallback<Integer>() {
                        @Override
                        public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
                            Integer color = frameInfo.getStartValue();
                            return color != null ? replace(color, pairs) : null;
                        }
                    });
                }
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    private static int replace(int color, int[] pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if ((pairs[i] | 0xFF000000) == (color | 0xFF000000)) {
                return pairs[i + 1];
            }
        }
        return color;
    }

    /** The view that is redrawn for each frame. */
    public void attachTo(View view) {
        parent = view;
    }

    /** How many more times the animation plays after the first; below 0 repeats for ever. */
    public void setRepeatCount(int count) {
        lottie.setRepeatCount(count < 0 ? LottieDrawable.INFINITE : count);
    }

    public void start() {
        if (!lottie.isAnimating()) {
            lottie.playAnimation();
        }
    }

    public void stop() {
        lottie.pauseAnimation();
    }

    /**
     * Stops the animation and frees its frames; the drawable shows nothing after this.
     * {@code detach} also forgets the view it redrew.
     */
    public void release(boolean detach) {
        lottie.stop();
        lottie.clearComposition();
        if (detach) {
            parent = null;
        }
    }

    /** Moves to {@code toProgress} (0..1) of the animation; {@code resetRepeats} plays it anew from there. */
    public void resetAnimation(boolean resetRepeats, float toProgress) {
        if (resetRepeats) {
            lottie.stop();
        }
        lottie.setProgress(toProgress);
        invalidateSelf();
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        if (parent != null) {
            parent.invalidate();
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int ownWidth = lottie.getIntrinsicWidth();
        int ownHeight = lottie.getIntrinsicHeight();
        if (ownWidth <= 0 || ownHeight <= 0 || bounds.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) ownWidth, bounds.height() / (float) ownHeight);
        lottie.setBounds(0, 0, ownWidth, ownHeight);
        lottie.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        lottie.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        lottie.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
