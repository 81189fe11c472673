/*
 * Packs three unrelated callbacks into one Consumer type, chosen by the kind tag. Kind 0 forwards
 * a ProfilingResult to ProfilingReporter. Kind 1 writes the trigger type it receives into a
 * per-session "profiling-manager-info" file. Any other kind draws highlights on a canvas behind
 * keyed children of an overlay container. The receiver and argument fields hold that kind's
 * context and are cast on each call, so the caller must pair each kind with matching object types.
 */
package app.profiling;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.ProfilingResult;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.qrscan.KeyedChildView;
import app.qrscan.OverlayContainer;
import app.qrscan.ReactionsView;
import app.qrscan.ShareLinkFragment;

import model.ProfilingManagerInfo;
import model.ProfilingTrigger;

import java.io.IOException;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import org.telegram.messenger.g0_2;

import app.pipeline.ProfilingFileStore;
import serialization.ProfilingJsonCodec;

public final class ProfilingConsumer implements Consumer {
    /**
     * Chooses the accept branch: 0 for the result handler, 1 for persisting the trigger, and any
     * other value for drawing.
     */
    public final int kind;
    /**
     * The object the callback works on: a ProfilingReporter, a ProfilingSession or a
     * ShareLinkFragment, depending on kind.
     */
    public final Object receiver;
    /**
     * The extra context for each kind: a String for kinds 0 and 1, an OverlayContainer for
     * drawing.
     */
    public final Object argument;

    public ProfilingConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfilingReporter.handleProfilingResult((ProfilingReporter) this.receiver, (String) this.argument, (ProfilingResult) obj);
                return;
            case 1:
                ProfilingSession profilingSession = (ProfilingSession) this.receiver;
                String str = (String) this.argument;
                // For kind 1 the accepted value is the boxed trigger type, which is unboxed here.
                int triggerType = ((Integer) obj).intValue();
                ProfilingFileStore profilingFileStore = profilingSession.fileStore;
                // Required-property check of the trigger builder
                byte setProperties = 1;
                if (setProperties != 1) {
                    throw new IllegalStateException("Missing required properties: trigger");
                }
                // The trigger is wrapped in a ProfilingManagerInfo so the codec can encode it as
                // JSON.
                ProfilingTrigger profilingTrigger = new ProfilingTrigger(triggerType);
                ProfilingManagerInfo profilingManagerInfo = new ProfilingManagerInfo(profilingTrigger);
                try {
                    String json = ProfilingJsonCodec.encoder.encode(profilingManagerInfo);
                    // The file is looked up from the session id in str, so each session keeps its
                    // own info file.
                    ProfilingFileStore.writeTextFile(profilingFileStore.files.sessionFile(str, "profiling-manager-info"), json);
                    return;
                } catch (IOException e) {
                    // A failed write is logged and dropped, so it never reaches the caller.
                    Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + str, e);
                    return;
                }
            default:
                // For drawing, the receiver is the fragment that owns the tabs overlay, the
                // argument is the container whose children get highlights, and the accepted value
                // is the canvas.
                ShareLinkFragment fragment = (ShareLinkFragment) this.receiver;
                ViewGroup container = (OverlayContainer) this.argument;
                Canvas canvas = (Canvas) obj;
                ReactionsView reactionsView = fragment.tabsOverlay;
                RectF rect = reactionsView.tempRect;
                WeakHashMap decorated = reactionsView.viewCache;
                Paint paint = reactionsView.gradientPaint;
                // One timestamp is read before the loop so every child's animation is sampled at
                // the same moment.
                long now = ReactionsView.getElapsedTime();
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    if (child instanceof KeyedChildView && child.getVisibility() == View.VISIBLE) {
                        // Give each keyed child a ripple background once
                        if (!decorated.containsKey(child)) {
                            decorated.put(child, Boolean.TRUE);
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setColor(-1);
                            drawable.setCornerRadius(g0_2.L(10.0F));
                            child.setBackground(new RippleDrawable(ColorStateList.valueOf(788529151), null,
                                    new InsetDrawable(drawable, (int) g0_2.N(2.5F))));
                        }
                        // Children without a key, or whose key has no animation state, get no
                        // highlight.
                        String key = ((KeyedChildView) child).getKey();
                        if (key != null) {
                            float[] state = (float[]) reactionsView.animationStates.get(key);
                            if (state != null) {
                                float progress = ReactionsView.getAnimatedValue(state, now);
                                // Draw the fading highlight behind children that are not pressed
                                if (!(progress <= 0.004F)) {
                                    float left = child.getLeft();
                                    float x = child.getTranslationX() + left;
                                    float top = child.getTop();
                                    float y = child.getTranslationY() + top;
                                    float width = child.getWidth();
                                    float height = child.getHeight();
                                    // The rectangle is pulled in by the same inset as the
                                    // InsetDrawable set as the background, so the highlight lines
                                    // up with the ripple area.
                                    float inset = (int) g0_2.N(2.5F);
                                    rect.set(x + inset, y + inset, x + width - inset, y + height - inset);
                                    // A pressed child shows its own ripple, so the fading
                                    // highlight is drawn only when it is not pressed.
                                    if (!child.isPressed()) {
                                        paint.setColor(788529151);
                                        // Alpha is the color's own alpha scaled by progress: at
                                        // progress 0.5 the highlight draws at half that alpha.
                                        paint.setAlpha((int) (Color.alpha(788529151) * progress));
                                        canvas.drawRoundRect(rect, g0_2.L(10.0F), g0_2.L(10.0F), paint);
                                    }
                                }
                            }
                        }
                    }
                }
                // While any animation state remains, the overlay asks for another frame so the
                // fade keeps going.
                if (!fragment.tabsOverlay.animationStates.isEmpty()) {
                    fragment.tabsOverlay.invalidate();
                }
                return;
        }
    }
}
