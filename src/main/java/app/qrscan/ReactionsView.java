/*
 * Draws a bottom pill of selected reaction icons, numbered badges over matching children of a
 * container, and a fading scrollbar for an overlay list, all in one onDraw pass driven by the
 * owner's selectedKeys list. onDraw first paints the badges through drawReactionChildren and then
 * the scrollbar. It then reconciles items against the keys, animates the pill and its icons, and
 * keeps requesting frames while anything moves or any key or item remains. Per-key badge timing
 * lives in animationStates and is evaluated by getAnimatedValue against getElapsedTime.
 * onTouchEvent reads the item positions laid out by the last draw to remove the tapped key from
 * selectedKeys.
 */
package app.qrscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import colors.ColorMath;
import host.ContextHolder;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ri_2;
import org.telegram.ui.ActionBar.f6_2;

public final class ReactionsView extends View {
    /**
     * Pill entries in draw order: live items in key order, with removing items kept near their
     * former index until their progress fades below 0.02.
     */
    public final ArrayList items;
    public final Paint fillPaint;
    public final Paint strokePaint;

    /**
     * Set once when the class loads, so getElapsedTime returns small millisecond offsets. These
     * are stored as floats in animationStates, where raw epoch milliseconds would lose precision.
     */
    public static final long startTime = System.currentTimeMillis();
    /**
     * Holds the badge number strings for 0 to 99, each filled on first use; any other number is
     * formatted again on every draw.
     */
    public static final String[] labelCache = new String[100];


    public ReactionsView(Context context, ContextHolder holder) {
        super(context);
        new RectF();
        this.fillPaint = new Paint(1);
        this.strokePaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.bounds = new RectF();
        this.bubbleDrawer = new BubbleDrawer(0);
        this.clipPath = new Path();
        this.lastBounds = new RectF();
        this.tempRect = new RectF();
        this.viewCache = new WeakHashMap<>();
        this.circlePath = new Path();
        this.targetLocation = new int[2];
        this.gradientPaint = new Paint(1);
        this.fontMetrics = new Paint.FontMetrics();
        this.scrollLocation = new int[2];
        this.scrollbarRect = new RectF();

        this.items = new ArrayList<Object>();
        this.visibleItems = new ArrayList<Object>();
        this.sortedItems = new ArrayList<Object>();
        this.childLocation = new int[2];
        this.selfLocation = new int[2];
        this.animationStates = new HashMap<String, float[]>();
        // NaN marks anchorY, clipTop and listBottom as unset; onDraw and drawReactionChildren test
        // isNaN before using them.
        this.anchorY = Float.NaN;
        // -1 never equals a real progress, so the first onDraw always invalidates the container.
        this.lastExpandProgress = -1.0f;
        this.clipTop = Float.NaN;
        this.listBottom = Float.NaN;
        this.scrollbarMaxAlpha = 0.45f;
        this.holder = holder;
        this.textPaint.setTypeface(AndroidUtilities.o());
        this.textPaint.setTextSize(AndroidUtilities.L(10.0f));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    public static long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Evaluates a float animation state at a given time.
     * state[0] = to, state[1] = from, state[2] = start time
     */
    public static float getAnimatedValue(float[] state, long now) {
        // Progress over a fixed 180 ms from the start time in state[2]. A start later than now
        // gives a negative fraction, which is clamped to zero below.
        float f = Math.min(1.0f, (now - (long) state[2]) / 180.0f);
        float from = state[1];
        float diff = state[0] - from;
        float s = Math.max(0.0f, Math.min(1.0f, f));
        float f4 = 1.0f - s;
        // Cubic ease-out: with from 0, to 1 and 90 ms elapsed, s is 0.5, f4 is 0.5 and the result
        // is 1 - 0.125 = 0.875.
        return from + diff * (1.0f - (f4 * f4 * f4));
    }

    /**
     * Walks viewGroup depth-first and, for each visible KeyedChildView with a key, animates a
     * numbered badge at its top-right corner while the key is in list, shrinking the child toward
     * 0.9 as the badge appears. Returns true while any badge ease, number crossfade or entry
     * spring is still running, so the caller keeps requesting frames. selfLocation must hold this
     * view's screen position before the call, because badge positions are measured against it.
     */
    public final boolean drawReactionChildren(Canvas canvas, ViewGroup viewGroup, List list, long now) {
        boolean needsRedraw = false;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (!(child instanceof KeyedChildView childTag)) {
                // Groups that are not keyed are searched recursively, so keyed views nested at any
                // depth get badges.
                if (child instanceof ViewGroup) {
                    if (drawReactionChildren(canvas, (ViewGroup) child, list, now)) {
                        needsRedraw = true;
                    }
                }
                continue;
            }
            String key = childTag.getKey();
            if (key == null) {
                continue;
            }
            // indexOf finds the first occurrence, so a key repeated in list is numbered by its
            // first position.
            int index = list.indexOf(key);
            java.util.HashMap hashMap = this.animationStates;

            // [0] target, [1] start value, [2] start time,
            // [3] badge number, [4] previous badge number, [5] time the number changed
            float[] state = (float[]) hashMap.get(key);

            if (index >= 0) {
                // The badge number counts distinct keys before that position. For list [a, b, a,
                // c] and key c at index 3, a and b count but the second a does not, so c gets 3.
                int uniqueBefore = 0;
                for (int k = 0; k < index; k++) {
                    if (list.indexOf(list.get(k)) == k) {
                        uniqueBefore++;
                    }
                }
                int number = uniqueBefore + 1;
                // A new key eases from 0 to 1 starting now; its old and new numbers are equal, so
                // no crossfade runs.
                if (state == null) {
                    state = new float[6];
                    state[0] = 1.0f;
                    state[1] = 0.0f;
                    state[2] = now;
                    state[3] = number;
                    state[4] = number;
                    state[5] = 0.0f;
                    hashMap.put(key, state);
                } else {
                    // Retargeting from the current animated value rather than from state[1] lets a
                    // badge that was fading out reverse smoothly mid-way.
                    if (state[0] != 1.0f) {
                        state[1] = getAnimatedValue(state, now);
                        state[0] = 1.0f;
                        state[2] = now;
                    }
                    // The previous number and the change time drive the label crossfade drawn
                    // below.
                    if (state[3] != number) {
                        state[4] = state[3];
                        state[3] = number;
                        state[5] = now;
                    }
                }
            } else {
                // Keys no longer listed start fading to 0 from wherever they are; keys never seen
                // keep no state.
                if (state != null && state[0] != 0.0f) {
                    state[1] = getAnimatedValue(state, now);
                    state[0] = 0.0f;
                    state[2] = now;
                }
            }

            float scaleVal = state == null ? 0.0f : getAnimatedValue(state, now);
            // Finished exits drop their entry, so the map only holds keys that are shown or still
            // fading.
            if (state != null && scaleVal < 0.001f && state[0] == 0.0f) {
                hashMap.remove(key);
            }
            // A full badge gives scale 0.9. The 0.0005 threshold avoids invalidating the child for
            // changes too small to see.
            float scale = 1.0f - (0.1f * scaleVal);
            if (Math.abs(childTag.scale - scale) > 0.0005f) {
                childTag.scale = scale;
                childTag.invalidate();
                if (childTag.getParent() instanceof View) {
                    ((View) childTag.getParent()).invalidate();
                }
            }
            if (child.getAlpha() != 1.0f) {
                child.setAlpha(1.0f);
            }

            if (state != null) {
                // The 200 ms windows cover the 180 ms ease with a small margin.
                boolean scaling = now - (long) state[2] < 200;
                boolean relabeling = false;
                float labelStart = state[5];
                if (labelStart != 0.0f && now - (long) labelStart < 200) {
                    relabeling = true;
                }
                needsRedraw |= scaling || relabeling;
            }
            // Nearly collapsed badges are not drawn, although their state above was still updated.
            if (scaleVal <= 0.004f || state == null) {
                continue;
            }

            int[] loc = childLocation;
            child.getLocationOnScreen(loc);
            // Child position is taken on screen and made relative to this view, so badges line up
            // even for children deep inside nested groups.
            float fromX = loc[0] - selfLocation[0];
            float fromY = loc[1] - selfLocation[1];
            float rightEdge = fromX + child.getWidth();
            child.getHeight();

            // Spring scale for entering, linear for exiting
            float popScale;
            if (state[0] == 1.0f) {
                // Damped spring: popScale starts at 0.6. At t = 0.075 s the phase is a quarter
                // turn and value is about 1 - 0.659 * exp(-1.03), roughly 0.77, giving a popScale
                // near 0.91. At half a turn the cosine term pushes value above 1, so the badge
                // overshoots before settling.
                double t = (float) (now - (long) state[2]) / 1000.0;
                float value;
                if (t <= 0.0)
                    value = 0.0f;
                else {
                    double angularFreq = Math.PI * 2.0 / 0.3f;
                    double dampedFreq = angularFreq / Math.sqrt(0.6975f);
                    double decay = Math.exp(-0.55f * dampedFreq * t);
                    double phase = t * angularFreq;
                    value = (float) (1.0 - (Math.sin(phase) * (0.55f * dampedFreq / angularFreq) + Math.cos(phase)) * decay);
                }
                popScale = 0.6f + 0.4f * value;
            } else {
                popScale = 0.6f + 0.4f * scaleVal;
            }
            // The spring outlasts the 200 ms ease, so frames are kept coming for 600 ms after an
            // entry.
            if (state[0] == 1.0f && now - (long) state[2] < 600) {
                needsRedraw = true;
            }

            // The badge centre is inset by L(9.5) from the child's top and right edges.
            float cx = rightEdge - AndroidUtilities.L(9.5f);
            float cy = fromY + AndroidUtilities.L(9.5f);
            // Multiplying by 1.2 brings the badge to full alpha at scaleVal 0.83, before the scale
            // ease ends.
            float alphaBase = Math.min(1.0f, scaleVal * 1.2f);
            // Fade badges out as they approach the anchor line
            float anchorFade;
            if (Float.isNaN(anchorY)) {
                anchorFade = 1.0f;
            } else {
                float fadeHeight = AndroidUtilities.L(10.0f);
                // t goes from 0 when the centre is fadeHeight above anchorY to 1 at anchorY.
                // anchorFade is one minus a smoothstep: t 0.5 gives 1 - 2 * 0.25 = 0.5, and at or
                // below the anchor it is 0.
                float t = Math.max(0.0f, Math.min(1.0f, (cy - (anchorY - fadeHeight)) / fadeHeight));
                anchorFade = 1.0f - (3.0f - t * 2.0f) * (t * t);
            }
            float totalAlpha = alphaBase * anchorFade;
            if (totalAlpha > 0.004f && popScale > 0.01f) {
                float radius = AndroidUtilities.L(8.0f);

                // Created on the first drawn badge and kept, so its extent follows the radius of
                // that first draw.
                if (shader == null) {
                    shader = new LinearGradient(
                            0.0f, -radius, 0.0f, radius,
                            1946157055, 536870911,
                            Shader.TileMode.CLAMP
                    );
                    gradientPaint.setStyle(Paint.Style.STROKE);
                    gradientPaint.setShader(shader);
                }

                // The nested saves hold the badge transform, the circular clip and an optional
                // alpha layer. They are restored in reverse, so the outline and text below are
                // drawn unclipped but still transformed.
                canvas.save();
                canvas.translate(cx, cy);
                canvas.scale(popScale, popScale);
                Path circleClip = circlePath;
                circleClip.rewind();
                circleClip.addCircle(0.0f, 0.0f, radius, Path.Direction.CW);
                canvas.save();
                canvas.clipPath(circleClip);
                if (totalAlpha < 0.999f) {
                    canvas.saveLayerAlpha(-radius, -radius, radius, radius, (int) (totalAlpha * 255.0f));
                }
                // Fill the badge with the content drawn behind it
                View amView = ((ShareLinkFragment) holder.owner).shareView;
                int[] bgLoc = targetLocation;
                amView.getLocationOnScreen(bgLoc);
                // Undoing the scale and translation returns the canvas to this view's coordinates,
                // still clipped to the circle, so the backdrop is painted at its true position.
                float compensateScale = 1.0f / popScale;
                canvas.scale(compensateScale, compensateScale);
                canvas.translate(-cx, -cy);
                // Translating by the negated offset maps shareView coordinates into this view's
                // coordinates, so its content lines up under the badge.
                float srcX = selfLocation[0] - bgLoc[0];
                float srcY = selfLocation[1] - bgLoc[1];
                ChatLayout chatView = ((ShareLinkFragment) holder.owner).shareView;
                // Backdrop source, first match wins: the prepared blur bitmap when the canvas
                // cannot draw blur directly, then the blur node when both the helper and the
                // canvas support it, and otherwise a flat colour blended from the colour scheme.
                if (!chatView.canDrawBlur(canvas) && chatView.blurBitmap != null) {
                    canvas.save();
                    canvas.translate(-srcX, -srcY);
                    Bitmap bitmap = chatView.blurBitmap;
                    if (bitmap != null) {
                        chatView.drawBlurBitmap(canvas, bitmap);
                    }
                    canvas.restore();
                } else if (CanvasHelper.isBlurSupported() && chatView.canDrawBlur(canvas)) {
                    canvas.save();
                    canvas.translate(-srcX, -srcY);

                    Object blurNode = chatView.blurNode;
                    canvas.save();
                    canvas.scale(9.0f, 9.0f);
                    CanvasHelper.drawBlurNode(canvas, blurNode);
                    canvas.restore();
                    canvas.restore();
                } else {
                    ColorScheme scheme = chatView.colorScheme;
                    int accent = scheme != null ? ColorMath.blend(0.5f, scheme.backgroundTop, scheme.backgroundBottom) : -12947803;
                    canvas.drawColor(ColorMath.withAlpha(accent, 224));
                }
                // Reapplies the badge transform for the tint circle.
                canvas.translate(cx, cy);
                canvas.scale(popScale, popScale);
                Paint fill = this.fillPaint;
                fill.setColor(788529151);
                canvas.drawCircle(0.0f, 0.0f, radius, fill);
                if (totalAlpha < 0.999f) {
                    canvas.restore();
                }
                canvas.restore();

                // The outline is inset by half its width, so it stays inside the badge radius.
                float sw = AndroidUtilities.N(0.6f);
                Paint stroke = this.strokePaint;
                stroke.setStrokeWidth(sw);
                stroke.setColor(1207959551);
                stroke.setAlpha((int) (71.0f * totalAlpha));
                canvas.drawCircle(0.0f, 0.0f, radius - AndroidUtilities.N(0.3f), stroke);

                float textOffset = AndroidUtilities.L(10.0f);
                android.text.TextPaint tp = this.textPaint;
                tp.setTextSize(textOffset);
                tp.setColor(-1);
                Paint.FontMetrics fm = this.fontMetrics;
                tp.getFontMetrics(fm);
                // This baseline offset centres the glyphs vertically on the badge centre.
                float midY = -(fm.ascent + fm.descent) / 2.0f;
                float lf0 = state[5];
                // fadeIn goes from 0 to 1 over 200 ms after a number change. A zero state[5] means
                // the number has not changed, so the current number shows fully.
                float fadeIn = lf0 == 0.0f ? 1.0f : Math.min(1.0f, (now - (long) lf0) / 200.0f);
                String[] cache = labelCache;
                // During the crossfade the old number from state[4] slides up by up to L(4) and
                // fades out, while the new number rises from L(4) below into place.
                if (fadeIn < 1.0f) {
                    float labelAlpha = totalAlpha * (1.0f - fadeIn);
                    tp.setShadowLayer(AndroidUtilities.N(1.5f), 0.0f, AndroidUtilities.N(0.5f),
                            android.graphics.Color.argb((int) (labelAlpha * 89.0f), 0, 0, 0));
                    tp.setAlpha((int) (labelAlpha * 255.0f));
                    int idx0 = (int) state[4];
                    canvas.drawText(idx0 >= 0 && idx0 < cache.length ? (cache[idx0] != null ? cache[idx0] : (cache[idx0] = String.valueOf(idx0))) : String.valueOf(idx0),
                            0.0f, midY - AndroidUtilities.L(4.0f) * fadeIn, tp);
                }
                float numAlpha = totalAlpha * fadeIn;
                tp.setShadowLayer(AndroidUtilities.N(1.5f), 0.0f, AndroidUtilities.N(0.5f),
                        android.graphics.Color.argb((int) (numAlpha * 89.0f), 0, 0, 0));
                tp.setAlpha((int) (numAlpha * 255.0f));
                int idx1 = (int) state[3];
                canvas.drawText(idx1 >= 0 && idx1 < cache.length ? (cache[idx1] != null ? cache[idx1] : (cache[idx1] = String.valueOf(idx1))) : String.valueOf(idx1),
                        0.0f, AndroidUtilities.L(4.0f) * (1.0f - fadeIn) + midY, tp);
                // Clears the shadow, so later uses of the shared textPaint start without it.
                tp.clearShadowLayer();
                canvas.restore();
            }
        }
        return needsRedraw;
    }

    public final Paint.FontMetrics fontMetrics;
    public final int[] childLocation;
    public final int[] selfLocation;
    /**
     * Per-key float[6] badge state, with slots as listed in drawReactionChildren.
     */
    public final java.util.HashMap animationStates;
    public final ArrayList visibleItems;
    public final ArrayList sortedItems;
    /**
     * Y in this view where badges fade out and the scrollbar track ends; NaN turns off both the
     * fade and the scrollbar.
     */
    public float anchorY;
    /**
     * When set, badges are clipped to the area below this y.
     */
    public float clipTop;
    /**
     * Only checked for NaN, as a gate for the scrollbar.
     */
    public float listBottom;
    public LinearGradient shader;
    /**
     * Pill fade, eased progress divided by 0.4 and capped at 1; rewritten on each draw.
     */
    public float bubbleAlpha;
    /**
     * Container whose keyed children get badges; when null, no badges are drawn.
     */
    public SheetContainer container;
    public final Path clipPath;
    /**
     * Last progress and bounds passed on to the container; any change triggers its invalidate.
     */
    public float lastExpandProgress;
    public final RectF lastBounds;
    public final android.graphics.RectF tempRect;
    public final java.util.WeakHashMap viewCache;
    public final Paint gradientPaint;
    /**
     * Time of the previous pill step in onDraw, used for the frame delta of expandProgress.
     */
    public long lastFrameTime;
    /**
     * The scrollbar stays targeted visible for 900 ms after this time.
     */
    public long lastScrollTime;
    public final int[] scrollLocation;
    public final RectF scrollbarRect;
    public OverlayContainer overlay;
    /**
     * While true the scrollbar targets full alpha and the brighter 0.6 peak.
     */
    public boolean isScrolling;
    public float scrollbarAlpha;

    /**
     * 0 when collapsed and 1 when open; touches are only taken at 0.5 or above.
     */
    public float expandProgress;
    /**
     * Pill rectangle from the last draw, used to clip badges, bound the scrollbar track and
     * hit-test touches.
     */
    public final RectF bounds;
    /**
     * Animated content width of the pill, moved each frame toward L(16) + L(34) per live item; NaN
     * or 0 makes it jump straight to the target.
     */
    public float currentHeight;

    public final ContextHolder holder;
    public final TextPaint textPaint;
    /**
     * Zero means there was no previous draw.
     */
    public long lastDrawTime;
    /**
     * Peak scrollbar alpha, eased toward 0.6 while scrolling and toward 0.45 otherwise.
     */
    public float scrollbarMaxAlpha;
    public final BubbleDrawer bubbleDrawer;
    public final Path circlePath;

    public final int[] targetLocation;

    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ShareLinkFragment walletState = (ShareLinkFragment) this.holder.owner;
        ArrayList keys = walletState.shareView.selectedKeys;
        long now = getElapsedTime();
        boolean childrenAnimating;

        SheetContainer itemsContainer = this.container;
        int[] selfLoc = this.selfLocation;
        RectF pill = this.bounds;
        if (itemsContainer != null) {
            // selfLocation is refreshed here, before drawReactionChildren measures children
            // against it.
            getLocationOnScreen(selfLoc);
            canvas.save();
            if (!Float.isNaN(this.clipTop)) {
                canvas.clipRect(0.0f, this.clipTop, getWidth(), getHeight());
            }
            // Once the pill shows, its rounded rect is cut out so badges never draw over it.
            if (this.expandProgress > 0.003f && !pill.isEmpty()) {
                Path path = this.clipPath;
                path.rewind();
                float height = pill.height() / 2.0f;
                path.addRoundRect(pill, height, height, Path.Direction.CW);
                CanvasHelper.clipOutPath(canvas, path);
            }
            childrenAnimating = drawReactionChildren(canvas, this.container, keys, now);
            canvas.restore();
        } else {
            childrenAnimating = false;
        }
        long lastDraw = this.lastDrawTime;
        // The frame step is 16 ms on the first draw and otherwise capped at 64 ms, so a long pause
        // does not make animations jump.
        long frameTime = lastDraw == 0 ? 16L : Math.min(64L, now - lastDraw);
        // After more than 200 ms without a draw, the scrollbar alpha snaps to its target instead
        // of easing from a stale value.
        if (this.lastDrawTime != 0 && now - this.lastDrawTime > 200) {
            this.scrollbarAlpha = (this.isScrolling || now - this.lastScrollTime < 900) ? 1.0f : 0.0f;
        }
        this.lastDrawTime = now;

        OverlayContainer scrollList = this.overlay;
        Paint paint = this.fillPaint;
        boolean scrollbarAnimating;
        // The scrollbar needs an overlay with scrollbarEnabled, plus anchorY and listBottom both
        // set.
        if (scrollList != null && !Float.isNaN(this.listBottom) && !Float.isNaN(this.anchorY) && this.overlay.scrollbarEnabled) {
            boolean active = this.isScrolling || now - this.lastScrollTime < 900;
            float targetAlpha = active ? 1.0f : 0.0f;

            float currentAlpha = this.scrollbarAlpha;
            if (currentAlpha < targetAlpha) {
                this.scrollbarAlpha = f6_2.w(frameTime, 120.0f, currentAlpha, targetAlpha);
            } else if (currentAlpha > targetAlpha) {
                this.scrollbarAlpha = f6_2.z(frameTime, 250.0f, currentAlpha, targetAlpha);
            }

            float maxAlpha = this.isScrolling ? 0.6f : 0.45f;
            float prevMaxAlpha = this.scrollbarMaxAlpha;
            // Moves a share of min(1, frameTime / 80) across the remaining gap: at 16 ms that is
            // 0.2 of the way, so 0.45 heading to 0.6 becomes 0.48.
            this.scrollbarMaxAlpha = Math.min(1.0f, frameTime / 80.0f) * (maxAlpha - prevMaxAlpha) + prevMaxAlpha;
            scrollbarAnimating = active || this.scrollbarAlpha > 0.0f || Math.abs(this.scrollbarMaxAlpha - maxAlpha) > 0.004f;
            if (!(this.scrollbarAlpha <= 0.004f)) {
                int range = this.overlay.computeVerticalScrollRange();
                int extent = this.overlay.computeVerticalScrollExtent();
                int offset = this.overlay.computeVerticalScrollOffset();
                // range above extent means there is something to scroll and gives a positive
                // divisor for the offset fraction.
                if (range > extent && extent > 0) {
                    int[] listLoc = this.scrollLocation;
                    this.overlay.getLocationOnScreen(listLoc);
                    getLocationOnScreen(selfLoc);
                    int listOffset = listLoc[1] - selfLoc[1];
                    float listTop = this.overlay.getPaddingTop() + listOffset;
                    // The track runs from the list's top padding down to L(10) above anchorY. When
                    // the pill is more than half open and sits higher, it ends L(6) above the pill
                    // instead.
                    float trackHeight = (this.expandProgress > 0.5f && !pill.isEmpty()
                            ? Math.min(this.anchorY - AndroidUtilities.L(10.0f), pill.top - AndroidUtilities.L(6.0f))
                            : this.anchorY - AndroidUtilities.L(10.0f)) - listTop;
                    // Tracks of L(30) or less are too short and are not drawn.
                    if (!(trackHeight <= AndroidUtilities.L(30.0f))) {
                        // Thumb length follows the visible share: extent 500 of range 2000 on a
                        // 400 px track gives 100 px, unless L(28) is larger. The offset fraction
                        // offset / (range - extent) is clamped to 0..1, so offset 750 gives 0.5.
                        float thumbHeight = Math.max(AndroidUtilities.L(28.0f), extent * trackHeight / range);
                        float thumbTop = com.google.android.gms.internal.vision.r0_2.z(trackHeight, thumbHeight,
                                Math.max(0.0f, Math.min(1.0f, (float) offset / (range - extent))), listTop);
                        // The thumb is L(3) wide and sits L(3) in from the right edge.
                        float right = getWidth() - AndroidUtilities.L(3.0f);
                        float left = right - AndroidUtilities.L(3.0f);
                        RectF rectF2 = this.scrollbarRect;
                        rectF2.set(left, thumbTop, right, thumbHeight + thumbTop);
                        paint.setColor(-1);
                        paint.setAlpha((int) (this.scrollbarMaxAlpha * 255.0f * this.scrollbarAlpha));
                        canvas.drawRoundRect(rectF2, AndroidUtilities.N(1.5f), AndroidUtilities.N(1.5f), paint);
                    }
                }
            }
        } else {
            scrollbarAnimating = false;
        }
        boolean needsRedraw = childrenAnimating | scrollbarAnimating;

        // Each key in order claims the first live item with that key that is not yet claimed, so
        // duplicate keys get separate items. Unmatched keys get a new item whose NaN x makes it
        // snap into place on first layout.
        ArrayList arrayList2 = this.visibleItems;
        arrayList2.clear();
        int i2 = 0;
        while (true) {
            if (i2 >= keys.size()) {
                break;
            }
            String str = (String) keys.get(i2);
            ReactionItem found = null;
            int i5 = 0;
            while (true) {
                ArrayList arrayList3 = this.items;
                if (i5 >= arrayList3.size()) {
                    break;
                }
                ReactionItem item = (ReactionItem) arrayList3.get(i5);
                if (!item.removing && !arrayList2.contains(item) && item.key.equals(str)) {
                    found = item;
                    break;
                }
                i5++;
            }
            if (found == null) {
                found = new ReactionItem();
                found.x = Float.NaN;
                found.key = str;
            }
            arrayList2.add(found);
            i2++;
        }
        // Live items that no key claimed start their exit.
        for (int i6 = 0; i6 < this.items.size(); i6++) {
            ReactionItem item2 = (ReactionItem) this.items.get(i6);
            if (!item2.removing && !arrayList2.contains(item2)) {
                item2.removing = true;
            }
        }
        ArrayList arrayList4 = this.sortedItems;
        arrayList4.clear();
        arrayList4.addAll(arrayList2);
        // Removing items are reinserted at their old index, clamped to the list size, so they fade
        // out near where they were. Items [A, B, C] with keys [A, C] stay [A, B, C], with B
        // removing.
        for (int i7 = 0; i7 < this.items.size(); i7++) {
            if (((ReactionItem) this.items.get(i7)).removing) {
                arrayList4.add(Math.min(i7, arrayList4.size()), (ReactionItem) this.items.get(i7));
            }
        }
        this.items.clear();
        this.items.addAll(arrayList4);

        int activeCount = 0;
        for (int i9 = 0; i9 < this.items.size(); i9++) {
            if (!((ReactionItem) this.items.get(i9)).removing) {
                activeCount++;
            }
        }

        float frameDelta = 16.0f;
        float targetWidth;
        // An empty pill targets L(50). Otherwise it targets L(16) padding plus L(34) per live
        // item, so three items give L(16) + 3 * L(34).
        if (activeCount == 0) {
            targetWidth = AndroidUtilities.L(50.0f);
        } else {
            int itemsWidth = AndroidUtilities.L(34.0f) * activeCount;
            targetWidth = AndroidUtilities.L(16.0f) + itemsWidth;
        }
        float newWidth;
        float current = this.currentHeight;
        // On the first frame, or after a NaN or zero width, the target is taken directly instead
        // of growing from nothing.
        if (!Float.isNaN(current) && current != 0.0f) {
            newWidth = com.google.android.gms.internal.vision.r0_2.z(targetWidth, current, 0.25f, current);
        } else {
            newWidth = targetWidth;
        }
        this.currentHeight = newWidth;
        float targetProgress = activeCount > 0 ? 1.0f : 0.0f;
        long elapsedTime2 = getElapsedTime();
        // A separate frame delta, again 16 ms by default and capped at 64 ms.
        if (this.lastFrameTime != 0) {
            frameDelta = Math.min(64.0f, elapsedTime2 - this.lastFrameTime);
        }
        this.lastFrameTime = elapsedTime2;
        float progress = this.expandProgress;
        if (progress < targetProgress) {
            this.expandProgress = f6_2.w(frameDelta, 260.0f, progress, targetProgress);
        } else if (progress > targetProgress) {
            this.expandProgress = f6_2.z(frameDelta, 260.0f, progress, targetProgress);
        }

        // The pill is drawn while it is opening or closing, or while any item remains, even one
        // that is removing.
        if (this.expandProgress > 0.003f || !this.items.isEmpty()) {
            float pillHeight = AndroidUtilities.L(44.0f);
            float centerX = getWidth() / 2.0f;
            float p = this.expandProgress;
            // Quadratic ease-in-out: p 0.25 gives 0.125, and p 0.75 gives 1 - 0.25 / 2 = 0.875.
            float eased = p < 0.5f ? p * 2.0f * p : 1.0f - (float) Math.pow(p * -2.0f + 2.0f, 2.0) / 2.0f;
            // Below eased 0.4 the pill stays a circle pillHeight wide that fades in through f35 =
            // eased / 0.4, so eased 0.2 gives alpha 0.5. Above 0.4 its width grows toward
            // currentHeight.
            float pillWidth = eased >= 0.4f
                    ? com.google.android.gms.internal.vision.r0_2.z(this.currentHeight, pillHeight, (eased - 0.4f) / 0.6f, pillHeight)
                    : pillHeight;
            float sizeScale = eased >= 0.4f
                    ? 1.0f
                    : com.google.android.gms.internal.vision.r0_2.b(eased, 0.4f, 0.39999998f, 0.6f);
            float f35 = eased >= 0.4f ? 1.0f : eased / 0.4f;
            this.bubbleAlpha = f35;
            // Icons shrink while the pill is narrower than its content width; Math.max guards
            // against a zero width.
            float contentScale = Math.min(1.0f, pillWidth / Math.max(1.0f, this.currentHeight)) * sizeScale;
            // The pill centre sits N(18.666666) plus half the pill height above the bottom edge.
            float centerY = getHeight() - AndroidUtilities.N(18.666666f) - pillHeight / 2.0f;
            float halfWidth = pillWidth * sizeScale / 2.0f;
            float halfHeight = sizeScale * pillHeight / 2.0f;
            pill.set(centerX - halfWidth, centerY - halfHeight, halfWidth + centerX, centerY + halfHeight);
            float height3 = pill.height() / 2.0f;

            ColorScheme currentColors = walletState.shareView.colorScheme;
            // Panel fill comes from the colour scheme, with a fallback when the scheme is null,
            // and is scaled by the pill fade; a fixed-colour layer is drawn over it.
            paint.setColor(currentColors != null ? currentColors.panelColor : 872415231);
            ColorScheme currentColors2 = walletState.shareView.colorScheme;
            paint.setAlpha((int) (Color.alpha(currentColors2 != null ? currentColors2.panelColor : 872415231) * f35));
            canvas.drawRoundRect(pill, height3, height3, paint);
            paint.setColor(872415231);
            paint.setAlpha((int) (51.0f * f35));
            canvas.drawRoundRect(pill, height3, height3, paint);
            this.bubbleDrawer.drawGlow(height3, f35, 0, canvas, pill);

            canvas.save();
            canvas.clipRect(pill);
            int slot = 0;
            for (int i11 = 0; i11 < this.items.size(); i11++) {
                ReactionItem item3 = (ReactionItem) this.items.get(i11);
                float startX = centerX - this.currentHeight / 2.0f + AndroidUtilities.L(8.0f);
                // slot counts only live items, so a removing item gets the target of the slot the
                // next live item takes. It keeps its own x, because only live items move toward
                // their target.
                float targetX = ri_2.a(slot, 0.5f, AndroidUtilities.L(34.0f), startX);
                if (!item3.removing) {
                    slot++;
                }
                if (Float.isNaN(item3.x)) {
                    item3.x = targetX;
                }
                boolean removing = item3.removing;
                if (!removing) {
                    float oldX = item3.x;
                    item3.x = com.google.android.gms.internal.vision.r0_2.z(targetX, oldX, 0.3f, oldX);
                }
                float oldProgress = item3.progress;
                item3.progress = com.google.android.gms.internal.vision.r0_2.z(removing ? 0.0f : 1.0f, oldProgress, 0.28f, oldProgress);
                // Drawing continues while any item's progress or position is still off its target.
                if (Math.abs(item3.progress - (removing ? 0.0f : 1.0f)) > 0.004f || Math.abs(targetX - item3.x) > 0.5f) {
                    needsRedraw = true;
                }

                String str2 = item3.key;
                Drawable drawableU = walletState.shareView.getReactionDrawable(str2);
                if (drawableU != null) {
                    float iconSize = AndroidUtilities.L(26.0f);
                    float iconScale;
                    // Exiting icons scale directly with progress; entering ones use the
                    // overshooting curve below.
                    if (item3.removing) {
                        iconScale = item3.progress;
                    } else {
                        float itemProgress = item3.progress;
                        if (itemProgress >= 1.0f) {
                            iconScale = 1.0f;
                        } else {
                            // Overshooting ease-out while the icon appears
                            float t = itemProgress - 1.0f;
                            iconScale = com.google.android.gms.internal.vision.r0_2.w(t, 1.4f, t,
                                    2.4f * t * t * t + 1.0f);
                        }
                    }
                    float f50 = iconSize * iconScale * contentScale;
                    // Icons smaller than one pixel are skipped.
                    if (!(f50 < 1.0f)) {
                        drawableU.setAlpha(255);
                        float f51 = com.google.android.gms.internal.vision.r0_2.z(item3.x, centerX, contentScale, centerX);
                        float f52 = f50 / 2.0f;
                        drawableU.setBounds((int) (f51 - f52), (int) (pill.centerY() - f52), (int) (f51 + f52),
                                (int) (pill.centerY() + f52));

                        StickerPanelView.drawTinted(canvas, drawableU);
                    }
                }
            }
            canvas.restore();
            // The loop runs backwards so removals do not shift indices still to be visited; items
            // drop out once their fade falls below 0.02.
            for (int i13 = this.items.size() - 1; i13 >= 0; i13--) {
                if (((ReactionItem) this.items.get(i13)).removing && ((ReactionItem) this.items.get(i13)).progress < 0.02f) {
                    this.items.remove(i13);
                }
            }
            if (Math.abs(this.currentHeight - targetWidth) > 0.5f || Math.abs(this.expandProgress - targetProgress) > 0.003f) {
                needsRedraw = true;
            }
        }

        // The container's badges are clipped against the pill, so it is invalidated whenever the
        // progress or the pill bounds change.
        if (this.expandProgress != this.lastExpandProgress || !pill.equals(this.lastBounds)) {
            this.lastExpandProgress = this.expandProgress;
            this.lastBounds.set(pill);
            View containerView = this.container;
            if (containerView != null) {
                containerView.invalidate();
            }
        }
        // Frames continue not only while something animates but as long as any item or key exists.
        if (needsRedraw || !this.items.isEmpty() || !keys.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int index = 0;
        // Only touches inside the pill, once it is at least half open, are consumed; anything else
        // returns false and passes through. Other actions inside the pill are consumed, so the
        // release arrives here.
        if (this.expandProgress < 0.5f || !this.bounds.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // On release (ACTION_UP), the key of the first live item within half a slot of the touch x
        // is removed.
        if (motionEvent.getActionMasked() != 1) {
            return true;
        }
        // Counts live items before the hit. onDraw keeps live items in key order, so this count is
        // the hit key's index in selectedKeys.
        int emojiIndex = 0;
        while (true) {
            ArrayList arrayList = this.items;
            if (index >= arrayList.size()) {
                return true;
            }
            ReactionItem item = (ReactionItem) arrayList.get(index);
            if (item.removing) {
                index++;
            } else {
                if (Math.abs(motionEvent.getX() - item.x) < AndroidUtilities.L(34.0f) / 2.0f) {
                    ChatLayout chatLayout = ((ShareLinkFragment) this.holder.owner).shareView;
                    ArrayList arrayList2 = chatLayout.selectedKeys;
                    // The range check covers keys that changed since the last draw.
                    if (emojiIndex >= 0 && emojiIndex < arrayList2.size()) {
                        arrayList2.remove(emojiIndex);
                        chatLayout.notifySelectionChanged();
                        chatLayout.updateSelection();
                    }
                    // Redraws so the removed key's item starts its exit animation.
                    invalidate();
                    return true;
                }
                emojiIndex++;
                index++;
            }
        }
    }
}
