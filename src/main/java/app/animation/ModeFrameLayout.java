/*
 * A FrameLayout whose constructor fixes an int mode, and every override switches on that mode to
 * pick a layout, drawing, touch or measuring behaviour. The untyped fields target, scratch and
 * helper hold each mode's objects (host views, paints, paths, rects, drawables, animators) and are
 * cast back inside each branch. Some constructors build child views (modes 2, 5, 9), while the
 * others store drawing helpers that the draw overrides use later. In mode 6, updateTextWidth
 * drives an AnimatedValue whose updates come back through onAnimationUpdate as invalidations.
 * Modes without a branch in an override get the plain FrameLayout behaviour.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import accounts.AccountScreen;
import animation.AnimatedValue;
import animation.AnimatedValueListener;
import app.chatlist.CircleBadgeView;
import drawables.DividerDrawable;
import glass.GlassDrawable;
import indicator.SegmentIndicator;
import layout.LayoutHelper;
import app.ui.ThemeDrawables;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ri_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.q6_2;
import org.telegram.ui.Components.AnimatedTextDrawable;
import org.telegram.ui.Components.f70;
import org.telegram.ui.Components.g9_2;
import org.telegram.ui.Components.h70;
import org.telegram.ui.Components.o8_2;
import org.telegram.ui.Components.s5_2;
import org.telegram.ui.Components.sq;
import org.telegram.ui.Components.x01;
import org.telegram.ui.Components.x5_2;
import org.telegram.ui.k8_2;
import org.telegram.ui.t40;
import pins.PinView;
import pins.PinViewHost;
import app.screens.CommunityAboutFragment;

public final class ModeFrameLayout extends FrameLayout implements AnimatedValueListener {
    // Selects which constructor's layout and drawing behaviour this view uses.
    public final int mode;
    /**
     * target, scratch and helper hold different types in each mode; a branch casts them to the
     * types its own constructor stored, so any other pairing throws ClassCastException.
     */
    public Object target;
    public Object scratch;
    public Object helper;

    /**
     * Mode 0 leaves all three fields null, and every switch falls to its default branch.
     */
    public ModeFrameLayout(Context context) {
        super(context);

        this.mode = 0;
    }

    /**
     * Mode 2 builds a 28x28 tinted icon at the left, with two 14dp text lines to its right,
     * starting 8 and 28 from the top.
     */
    public ModeFrameLayout(AccountScreen accountView, Context context) {
        super(context);

        this.mode = 2;

        target = new ImageView(context);
        q6_2.s((ImageView) target, Theme.Ci, null, PorterDuff.Mode.MULTIPLY);
        addView((View) target, LayoutHelper.createFrame(28, 28, 0, 25, 12, 16, 0));

        scratch = new TextView(context);
        ((TextView) scratch).setTypeface(AndroidUtilities.o());
        q6_2.U((TextView) scratch, Theme.G6, accountView.resourcesProvider);
        ((TextView) scratch).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        addView((View) scratch, LayoutHelper.createFrame(-1, -2, 0, 68, 8, 16, 0));

        helper = new TextView(context);
        q6_2.U((TextView) helper, Theme.y6, accountView.resourcesProvider);
        ((TextView) helper).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        addView((View) helper, LayoutHelper.createFrame(-1, -2, 0, 68, 28, 16, 8));
    }

    /**
     * Mode 1 keeps the group and resources provider for drawChild, which paints a rounded backdrop
     * behind each child.
     */
    public ModeFrameLayout(ItemGroup itemGroup, Context context, d6_2 resourcesProvider) {
        super(context);

        this.mode = 1;

        target = itemGroup;
        helper = resourcesProvider;

        scratch = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Mode 7 clears willNotDraw because its badge is drawn in onDraw, which a FrameLayout
     * otherwise skips.
     */
    public ModeFrameLayout(Context context, Paint paint, TextPaint textPaint) {
        super(context);

        this.mode = 7;

        setWillNotDraw(false);

        helper = paint;

        target = textPaint;

        scratch = new RectF();
    }

    /**
     * Mode 6 animates a width from 0 over 350 ms with this view as listener, and uses a glass
     * drawable inset by L(6) with corner radius L(19) as a sliding background.
     */
    public ModeFrameLayout(k8_2 contextProvider, Context context) {
        super(context);

        this.mode = 6;

        AnimatedValue spring = new AnimatedValue(0, this, sq.h, 350L, 0f);

        helper = spring;

        target = new RectF();

        setWillNotDraw(false);

        GlassDrawable drawable = contextProvider.getBaseSimpleGlass().c.c(this, null, false);
        drawable.setStyle(ThemeDrawables.resolve(k8_2.a0(contextProvider)));
        drawable.setInset(AndroidUtilities.L(6));
        drawable.setCornerRadius(AndroidUtilities.L(19));
        scratch = drawable;
    }

    /**
     * The caller picks the mode: 13 gets two s5_2 animators for the pin view's position, and any
     * other value gets the Path and RectF that the mode 12 branches of draw and onMeasure use.
     */
    public ModeFrameLayout(PinViewHost pinViewHost, Context context, int mode) {
        super(context);

        this.mode = mode;

        switch (mode) {
            case 13:
                target = pinViewHost;

                scratch = new s5_2(this, 0, 350, sq.h);
                helper = new s5_2(this, 0, 350, sq.h);
                break;
            default:
                target = pinViewHost;

                scratch = new Path();
                helper = new RectF();
                break;
        }
    }

    /**
     * Mode 5 lays out a 46x46 round avatar, an optional badge over its lower right corner, and two
     * single-line ellipsized texts at x 80 for title and subtitle.
     */
    public ModeFrameLayout(Context context, d6_2 resourcesProvider, boolean withBadge) {
        super(context);

        this.mode = 5;

        g9_2 avatarDrawable = new g9_2(context);
        helper = avatarDrawable;
        avatarDrawable.setRoundRadius(AndroidUtilities.L(23));
        addView(avatarDrawable, LayoutHelper.createFrame(46, 46, Gravity.LEFT | Gravity.CENTER_VERTICAL, 21, 6, 0, 6));

        if (withBadge) {
            addView(new CircleBadgeView(context, resourcesProvider), LayoutHelper.createFrame(22.66f, 22.66f, Gravity.BOTTOM | Gravity.LEFT, 48.66f, 0, 0, 3.6599998f));
        }

        TextView titleTextView = new TextView(context);
        scratch = titleTextView;
        ri_2.n(titleTextView, 1, 16f);

        q6_2.U(titleTextView, Theme.j5, resourcesProvider);

        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleTextView, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.LEFT, 80, 7, 0, 0));

        TextView subtitleTextView = new TextView(context);
        target = subtitleTextView;
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        q6_2.U(subtitleTextView, Theme.z6, resourcesProvider);

        subtitleTextView.setSingleLine(true);
        subtitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(subtitleTextView, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.LEFT, 80, 30.33f, 0, 0));
    }

    /**
     * Mode 4 keeps the fragment and two DividerDrawables that drawChild paints over the fragment's
     * content view.
     */
    public ModeFrameLayout(CommunityAboutFragment contextProvider, Context context) {
        super(context);

        this.mode = 4;

        target = contextProvider;

        scratch = new DividerDrawable(2);
        helper = new DividerDrawable(8);
    }

    /**
     * Mode 3 keeps the indicator whose count sets how many segments dispatchDraw paints.
     */
    public ModeFrameLayout(SegmentIndicator indicator, Context context) {
        super(context);

        this.mode = 3;

        target = indicator;

        scratch = new RectF();
        helper = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Mode 8 keeps a Path and Paint for the rounded background drawn beneath the children.
     */
    public ModeFrameLayout(o8_2 contextProvider, Context context) {
        super(context);

        this.mode = 8;

        target = contextProvider;

        scratch = new Path();
        helper = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Mode 11 keeps a RectF and Paint handed to t40.f0 in dispatchDraw.
     */
    public ModeFrameLayout(t40 contextProvider, Context context) {
        super(context);

        this.mode = 11;

        target = contextProvider;

        scratch = new RectF();
        helper = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Mode 10 uses a CLEAR-mode paint to erase pixels around the badge.
     */
    public ModeFrameLayout(x01 avatarView, Context context, d6_2 resourcesProvider) {
        super(context);

        this.mode = 10;

        target = avatarView;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scratch = paint;
        helper = new x5_2(this, resourcesProvider);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Registering this view as the drawable's callback, together with verifyDrawable, lets the
        // drawable's invalidations redraw this view.
        avatarView.f.setCallback(this);
    }

    /**
     * Mode 9 centres a horizontal row holding an f70 icon and a 14dp text, with 8 of vertical
     * padding.
     */
    public ModeFrameLayout(h70 contextProvider, Context context) {
        super(context);

        this.mode = 9;

        target = contextProvider;

        f70 iconView = new f70(this, context);
        helper = iconView;

        ViewGroup container = ri_2.g(context, 0);
        addView(container, LayoutHelper.createFrame(-2, -1, Gravity.CENTER_HORIZONTAL));

        TextView textView = new TextView(context);
        scratch = textView;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTypeface(AndroidUtilities.o());

        container.addView(iconView, LayoutHelper.createLinear(-2, -1));
        container.addView(textView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_VERTICAL));

        setPadding(0, AndroidUtilities.L(8), 0, AndroidUtilities.L(8));

        iconView.a(false);
    }

    @Override
    public void onAnimationEnd(float progress, int useDefault) {
    }

    @Override
    public void onAnimationUpdate(int updateValue, float v, float maxValue, AnimatedValue animatedValue) {
        // Every animation frame redraws the view, which is how animateTo in updateTextWidth
        // becomes visible.
        invalidate();
    }

    /**
     * Only valid in mode 6, where helper is an AnimatedValue. The target width is the text width
     * plus L(32), so text measuring 100 px gives 100 + L(32). The width animates only when asked
     * and when a width is already set; the first call jumps straight to it instead of growing from
     * 0.
     */
    public void updateTextWidth(TextView textView, boolean animated) {
        AnimatedValue dynamicSlidingBackground = (AnimatedValue) helper;
        CharSequence text = textView.getText();
        float width = (text != null ? textView.getPaint().measureText(text, 0, text.length()) : 0) + AndroidUtilities.L(32);
        if (animated && dynamicSlidingBackground.value > 0) {
            dynamicSlidingBackground.animateTo(width);
            return;
        }
        dynamicSlidingBackground.set(width);
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        switch (mode) {
            case 3: {
                RectF rectF = (RectF) scratch;
                // Children are drawn first, so the segments end up on top of them.
                super.dispatchDraw(canvas);

                Paint paintLine = (Paint) helper;
                paintLine.setColor(Color.WHITE);

                SegmentIndicator indicator = (SegmentIndicator) target;

                // The segments share what remains after an N(5) margin on each side and an N(2)
                // gap between each neighbouring pair; with count 3 there are two gaps, taken
                // together as N(4).
                float segmentWidth = (getWidth() - AndroidUtilities.N(5) * 2 - AndroidUtilities.N((indicator.count - 1) * 2)) / indicator.count;

                float currentPos = AndroidUtilities.N(5);
                for (int i = 0; i < indicator.count; i++) {
                    // Each segment is a bar from y N(8) to N(10) with corner radius N(1), and the
                    // next starts one segment width plus N(2) further right.
                    rectF.set(currentPos, AndroidUtilities.N(8), currentPos + segmentWidth, AndroidUtilities.N(10));
                    // the last segment is drawn dimmed
                    paintLine.setAlpha(i < indicator.count - 1 ? 255 : 133);
                    canvas.drawRoundRect(rectF, AndroidUtilities.N(1), AndroidUtilities.N(1), paintLine);
                    currentPos += segmentWidth + AndroidUtilities.N(2);
                }
                break;
            }
            case 8: {
                Paint paint = (Paint) helper;

                // The background is drawn before super.dispatchDraw so the children sit above it;
                // its alpha follows the view's own alpha, so at 0.5 it becomes 127.
                Theme.n(paint);
                paint.setColor(Theme.w0(Theme.G8, ((o8_2) target).getResourceProvider()));
                paint.setAlpha((int) (255 * getAlpha()));
                // AndroidUtilities.P is a reused rect, so every branch sets it immediately before
                // use and never relies on its old contents.
                RectF rect1 = AndroidUtilities.P;
                rect1.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

                Path path = (Path) scratch;
                path.rewind();
                path.addRoundRect(rect1, AndroidUtilities.L(12), AndroidUtilities.L(12), Path.Direction.CW);
                canvas.drawPath(path, paint);
                super.dispatchDraw(canvas);
                break;
            }
            case 10: {
                x01 avatarDrawable = (x01) target;
                AnimatedTextDrawable dialogRoundCheckDrawable = avatarDrawable.f;

                // p is the badge's visibility progress; at 0 nothing extra is drawn and no layer
                // is allocated.
                float p = dialogRoundCheckDrawable.i();
                boolean needSpoilers = p > 0;
                float scaleRipple = AndroidUtilities.U1(.5f, 1f, p) * avatarDrawable.M;

                float rippleRadius = AndroidUtilities.L(10), cx = AndroidUtilities.L(12) + getWidth() / 2f, cy;
                cy = AndroidUtilities.L(12);

                float br = AndroidUtilities.L(8.33f);
                // The badge is at least a circle 2·br wide, and grows to the drawable's c() plus
                // L(10) when that is wider.
                float bw = Math.max(br + br, dialogRoundCheckDrawable.c() + AndroidUtilities.L(10));

                if (needSpoilers) {
                    // Children are drawn into an offscreen layer so the CLEAR paint erases only
                    // their pixels, not what lies beneath this view.
                    canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 0xFF, Canvas.ALL_SAVE_FLAG);
                }
                super.dispatchDraw(canvas);

                if (needSpoilers) {
                    // clear the area behind the badge
                    RectF rectF2 = AndroidUtilities.P;
                    // The erased area is L(1.33) wider on each side and taller (radius L(10)
                    // versus L(8.33)) than the badge, leaving a ring of clear space around it.
                    rectF2.set(cx - bw / 2f - AndroidUtilities.L(1.33f), cy - rippleRadius, cx + bw / 2f + AndroidUtilities.L(1.33f), cy + rippleRadius);
                    AndroidUtilities.j3(rectF2, p, rectF2.centerX(), rectF2.centerY());
                    // The corner radius grows with p, from a square at 0 to L(10) at 1.
                    canvas.drawRoundRect(rectF2, p * rippleRadius, p * rippleRadius, (Paint) scratch);
                    canvas.restore();
                }

                if (p > 0) {
                    canvas.save();
                    // The badge scale comes from AndroidUtilities.U1(.5f, 1f, p) times the
                    // avatar's M, centred on the badge.
                    canvas.scale(scaleRipple, scaleRipple, cx, cy);

                    RectF rectFMini = AndroidUtilities.P;
                    rectFMini.set(cx - bw / 2, cy - br, cx + bw / 2, cy + br);
                    x5_2 badgePaint = (x5_2) helper;
                    badgePaint.setColor(Theme.r1(p, badgePaint.b.a(Theme.w0(avatarDrawable.G, badgePaint.a), false)));
                    canvas.drawRoundRect(rectFMini, br, br, badgePaint);

                    dialogRoundCheckDrawable.p(rectFMini);
                    // Alpha follows p, so p = 0.5 gives 127.
                    dialogRoundCheckDrawable.B = (int) (p * 255);
                    dialogRoundCheckDrawable.draw(canvas);
                    canvas.restore();
                }
                break;
            }
            case 11: {
                ((Paint) (helper)).setColor(((t40) target).getThemedColor(Theme.d6));

                canvas.save();
                // The canvas is shifted up by getTop while the rect is shifted down by the same
                // amount, so t40.f0 sees parent coordinates but the fill lands on this view's
                // bounds; with top 200 the rect spans 200..200+h and is drawn at 0..h.
                canvas.translate(0, -getTop());

                RectF r = ((RectF) scratch);
                r.set(0, 0, getWidth(), getHeight());
                r.offset(0, getTop());

                t40.f0((t40) target, canvas, r, (Paint) helper);

                canvas.restore();
                super.dispatchDraw(canvas);
                break;
            }
            default:
                super.dispatchDraw(canvas);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (mode) {
            case 6:
                // A touch gesture may start only inside the rect that onDraw last computed; later
                // events of a started gesture always pass. Before the first draw the rect is
                // empty, so every ACTION_DOWN is refused.
                boolean touched = ev.getAction() != MotionEvent.ACTION_DOWN || ((RectF) target).contains(ev.getX(), ev.getY());
                if (!touched) return false;
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        switch (mode) {
            case 12:
                canvas.save();
                // The clip path is built in onMeasure, so drawing is limited to the rounded shape
                // from the last measure pass.
                canvas.clipPath((Path) scratch);
                super.draw(canvas);
                canvas.restore();
                break;
            default:
                super.draw(canvas);
                break;
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        switch (mode) {
            case 1: {
                Paint strokePaint = (Paint) scratch;
                // With a single item no backdrop is drawn; otherwise a filled rounded rect L(1.66)
                // larger on every side and with corner radius L(13) goes behind each child.
                if (((ItemGroup) target).itemCount > 1) {
                    strokePaint.setColor(Theme.w0(Theme.d6, (d6_2) helper));
                    RectF rect = AndroidUtilities.P;
                    rect.set(child.getX(), child.getY(), child.getX() + child.getWidth(), child.getY() + child.getHeight());
                    rect.inset(-AndroidUtilities.L(1.66f), -AndroidUtilities.L(1.66f));
                    canvas.drawRoundRect(rect, AndroidUtilities.L(13), AndroidUtilities.L(13), strokePaint);
                }
                return super.drawChild(canvas, child, drawingTime);
            }
            case 4: {
                DividerDrawable topDivider = (DividerDrawable) scratch;
                DividerDrawable bottomDivider = (DividerDrawable) helper;
                boolean result = super.drawChild(canvas, child, drawingTime);

                CommunityAboutFragment contextProvider = (CommunityAboutFragment) target;

                // Only the content view gets dividers, painted after it so they cover its edges:
                // one spans the status bar height at the top, the other the navigation bar height
                // at the bottom.
                if (child == contextProvider.contentView) {
                    int colorKey = Theme.a7;
                    topDivider.setColor(contextProvider.getThemedColor(colorKey));
                    topDivider.setBounds(0, 0, getWidth(), AndroidUtilities.statusBarHeight);
                    topDivider.draw(canvas);

                    float v = AndroidUtilities.R0(AndroidUtilities.navigationBarHeight);
                    // The bottom divider is skipped when R0 gives 0, and at 0.5 its alpha is 127.
                    if (v > 0) {
                        bottomDivider.setAlpha((int) (v * 255));
                        bottomDivider.setColor(contextProvider.getThemedColor(colorKey));
                        bottomDivider.setBounds(0, getHeight() - AndroidUtilities.navigationBarHeight, getWidth(), getHeight());
                        bottomDivider.draw(canvas);
                    }
                }
                return result;
            }
            case 13: {
                boolean pinExist;

                PinView pinView = ((PinViewHost) target).pinView;
                // The pin view is not drawn through super; its content is drawn at the animated x
                // and y from the two s5_2 animators, so moves of the view glide instead of
                // jumping.
                if (child == pinView) {
                    canvas.save();
                    canvas.translate(((s5_2) scratch).e(false, child.getX()), ((s5_2) helper).e(false, child.getY()));

                    pinView.drawContent(canvas);

                    canvas.restore();
                    pinExist = true;
                } else {
                    pinExist = super.drawChild(canvas, child, drawingTime);
                }

                return pinExist;
            }
            default:
                return super.drawChild(canvas, child, drawingTime);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (mode) {
            case 6:
                AnimatedValue spring = (AnimatedValue) helper;
                // The pill's width comes from the animated value, capped at the view width minus
                // L(24), and it is L(38) tall, centred in the view; the same rect later serves as
                // the touch hit area.
                float extraScaleBounce = Math.min(spring.value, getWidth() - AndroidUtilities.L(24f));

                float cx = getWidth() / 2f, cy = getHeight() / 2f;
                RectF rect = (RectF) target;
                rect.set(cx - extraScaleBounce / 2f, cy - AndroidUtilities.L(38) / 2f, cx + extraScaleBounce / 2f, cy + AndroidUtilities.L(38) / 2f);
                int inset = AndroidUtilities.L(6);

                GlassDrawable drawable = (GlassDrawable) scratch;
                // The glass drawable is expanded by L(6) on every side, the same inset set on it
                // in the constructor.
                drawable.setBounds((int) rect.left - inset, (int) rect.top - inset, (int) rect.right + inset, (int) rect.bottom + inset);
                drawable.draw(canvas);
                break;
            case 7:
                super.onDraw(canvas);

                Paint badgePaint = (Paint) helper;
                TextPaint text = (TextPaint) target;

                badgePaint.setColor(Theme.x0(null, Theme.p7, false));
                canvas.save();
                // The badge's right edge sits L(8) from the view's right side and N(7) from its
                // top.
                canvas.translate(getMeasuredWidth() - text.measureText("500") - AndroidUtilities.L(8), AndroidUtilities.N(7));
                RectF bgRect = (RectF) scratch;
                bgRect.set(0, 0, text.measureText("500"), text.getTextSize());
                bgRect.inset(-AndroidUtilities.L(6), -AndroidUtilities.L(3));
                // The background is the text size plus 2·L(3) tall, so this radius is half its
                // height and the ends are fully rounded.
                float r = text.getTextSize() / 2f + AndroidUtilities.L(3);
                canvas.drawRoundRect(bgRect, r, r, badgePaint);

                // The baseline sits N(2) above the bottom of the text box.
                canvas.drawText("500", 0, text.getTextSize() - AndroidUtilities.N(2), text);
                canvas.restore();
                break;
            default:
                super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mode) {
            case 12:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                Path blurRegion = (Path) scratch;
                // The clip path is rebuilt after every measure so it always matches the current
                // size, with corner radius L(10).
                blurRegion.rewind();

                ((RectF) helper).set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                blurRegion.addRoundRect((RectF) helper, AndroidUtilities.L(10), AndroidUtilities.L(10), Path.Direction.CW);

                PinView pinView = ((PinViewHost) target).pinView;
                if (pinView != null) {
                    // The pin view may be absent, and when present it is limited to the measured
                    // width minus L(32).
                    pinView.setMaxWidth(getMeasuredWidth() - AndroidUtilities.L(32));
                }
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        switch (mode) {
            case 10:
                // Reports the badge drawable as this view's own so its invalidations redraw this
                // view.
                return ((x01) target).f == who || super.verifyDrawable(who);
            default:
                return super.verifyDrawable(who);
        }
    }
}
