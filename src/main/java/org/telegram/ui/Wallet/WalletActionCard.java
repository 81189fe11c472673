/*
 * Draws and animates one wallet transfer card inside a WalletCell: a rounded card with a rotating
 * gradient that follows device tilt, a diamond animation, amount, address and status text, a
 * corner badge with colour crossfade and shine sweep, a small clock for pending outgoing
 * transfers, and a comment that can stay covered by spans. bind() takes the transfer and its
 * state, rebuilds the text layouts, chooses the badge colour and text, and arms or clears the
 * spin, ring and badge animations. drawCard() runs on every frame, reads that state, advances the
 * spin through updateSpin() and updateWobble(), and pushes rotation and tilt to avatarView through
 * syncSpinner(). Every card shares one MessageListView, held in a static field, for tilt readings,
 * and drawCard() registers its sensor listener whenever a visible card is drawn. reset(),
 * settle(), resetPress() and cancelFlash() return touch, spin, press and flash state to rest.
 */
package org.telegram.ui.Wallet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;

import badges.BadgeBase;
import colors.ColorMath;
import listeners.SettleListener;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageFormatter;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.CardCell;
import org.telegram.ui.Cells.WalletCell;
import org.telegram.ui.Components.AttachListener;
import org.telegram.ui.Components.Easing;
import org.telegram.ui.Components.MessageCell;
import org.telegram.ui.Components.PressAnimator;
import org.telegram.ui.Components.PulseDrawable;
import org.telegram.ui.Components.SpanStyle;
import org.telegram.ui.Components.StyleSpan;
import org.telegram.ui.Components.TextBadge;
import org.telegram.ui.Components.ToggleAnimator;
import org.telegram.ui.PendingView;
import spans.CommentSpan;
import styles.StyleWrapper;
import views.TiltableView;

/**
 * Per-card state kept in public fields; drawCard() reads nearly all of it, so any field changed
 * outside the draw pass needs an invalidate on cellView before it shows.
 */
public final class WalletActionCard {
    public final ToggleAnimator badgeAnimator;
    public int anchorIndex = -1;
    public final InvalidatingDrawable label;
    public ProgressRing progressRing;
    /**
     * Uptime of the previous updateWobble() call; 0 means no previous frame, so the next call only
     * records the time and integrates nothing.
     */
    public long lastFrameTime;
    /**
     * Extra rotation in radians, wrapped modulo 2π, that updateWobble() adds on top of its
     * time-based base angle.
     */
    public float wobbleAngle;
    public float wobbleVelocity;
    /**
     * Decaying rotational kick, set to BOOST_VEL when an outgoing transfer stops being active, and
     * cut to exactly 0 once it falls under 0.001.
     */
    public float spinBoost;
    /**
     * True while an outgoing transfer is in progress (bind with fillPercentage 1); it hides the
     * badge, shows the clock and drives both spins.
     */
    public boolean active;
    /**
     * Set by bind for incoming transfers marked wobbly; while true the corner badge is not drawn
     * at all.
     */
    public boolean deferred;
    /**
     * -1 means no pointer holds the card; only then, and when not settling, does syncSpinner
     * refresh baseRotation and baseTilt from the live motion.
     */
    public int activePointer = -1;
    public float baseRotation;
    public float baseTilt;
    public boolean settling;
    public ValueAnimator settleAnimator;

    private static final float BOOST_VEL = 18f;
    public final ToggleAnimator loadingAnimator;
    public final PressAnimator breathing;

    /**
     * 0 at rest; transformCanvas lifts the card by 4dp times this value and blends its scale
     * toward the pressed values.
     */
    public float pressProgress;

    /**
     * Start and end of the badge colour crossfade; a toColor of 0 tells bind that no colour has
     * been set yet.
     */
    public int fromColor;
    public int toColor;

    public boolean hidden;

    public DiamondTiltView avatarView;

    public float offsetX, offsetY;

    public long spinStartTime;

    public final StyleWrapper wrapStyle;

    public int currentColor;
    public final EmptyNotificationReceiver accelState;
    public final Paint shinePaint;
    private static final long SHINE_DELAY = 500;
    private static final long SHINE_DURATION = 600;

    /**
     * Background spin in degrees, advanced by updateSpin at one full turn per 4000 ms while
     * active.
     */
    public float spinAngle;
    public final Paint ringPaint;
    /**
     * Elapsed-realtime stamp of the last spin step; 0 freezes spinAngle even when active is true.
     */
    public long spinUpdateTime;

    public boolean outgoing;

    /**
     * Shared tilt and sensor source, the same object for every card.
     */
    public final MessageListView motionTracker;

    public final MessageCell diamondIcon;
    /**
     * Tracks whether diamondIcon has been started, so drawCard restarts it only once after it was
     * stopped.
     */
    public boolean animating;

    /**
     * Elapsed-realtime of a press start; 0 means none, and drawCard starts the progress ring once
     * a press is held PULSE_DELAY (600 ms).
     */
    public long pressStartTime;
    public boolean ringStarted;

    private static final long PULSE_DELAY = 600L;

    public r1.g_2 tiltSpring;
    /**
     * Scale of avatarView on top of the press scale; values above 1 slide the icon toward the card
     * centre, and above 1.001 the card counts as touched.
     */
    public float cardScale = 1f;
    public final RectF strokeRect = new RectF();

    public final WalletCell cellView;

    public final Path glintPath = new Path();
    public final Paint glintPaint;

    public boolean tracking;
    public boolean dragging;
    public boolean revealing;
    public float rawTiltX, rawTiltY;
    public CardCell cardCell;

    private static final float CARD_PHYSICS_STIFFNESS = 280f;
    private static final float CARD_PHYSICS_DAMPING = 0.55f;

    private static final String FONT_ACTION = "fonts/rmono.ttf";
    private static final float ACTION_AMOUNT_SP = 16f;

    private static final int INCOMING_COLOR = 0xFF4BB9FE;
    private static final int OUTGOING_COLOR = 0xFF15BE00;
    public final ThemeDelegate theme;

    /**
     * Shine sweep state: hasPendingAnim is armed while the badge is still animating, and
     * pendingExecTime holds when the sweep starts, 0 meaning none is scheduled.
     */
    public boolean hasPendingAnim;
    public long pendingExecTime;
    public final ToggleAnimator fadeAnimator;
    public int cardTint;
    /**
     * Default tint for the subtitle text, stored into cardTint on every frame.
     */
    private static final int CARD_FILTER = 0xFF5DE3FF;
    public final Drawable gradientDrawable;

    public final Rect iconBounds = new Rect();

    public final RectF cardRect = new RectF();
    public final Path ringPath = new Path();

    public final ToggleAnimator colorAnimator;

    public TextBadge amountLayout;
    public TextBadge subtitleLayout;
    public TextBadge addressLayout;
    public TextBadge commentLayout;
    /**
     * CommentSpan objects that cover a hidden comment; spanStack keeps spans from the previous
     * bind so CommentSpan.layoutSpans can reuse them.
     */
    public final ArrayList commentSpans = new ArrayList();
    public final Path clipPath = new Path();

    public final Stack spanStack = new Stack();
    public TLRPC.TL_messageActionGramTransfer transfer;
    /**
     * When true, an encrypted comment is laid out and drawn as real text instead of covering
     * spans; bind clears it each time.
     */
    public boolean commentRevealed;
    public boolean selected;
    public final RippleEffect rippleEffect = new RippleEffect();
    public PendingView pendingView;

    /**
     * While this animator has played less than 1000 ms, the badge stays hidden; cancelFlash ends
     * it early.
     */
    public ValueAnimator flashAnimator;

    public boolean highlighted;

    /**
     * Scale factor that multiplies the press scale; animateAppear moves it back toward 1 and bind
     * resets it for new items.
     */
    public float entryScale = 1f;

    public r1.g_2 scaleSpring;
    public r1.g_2 pressSpring;

    /**
     * Builds the paints, animators and drawables once per cell; text layouts stay null until
     * bind() runs, and drawCard skips each null layout.
     */
    public WalletActionCard(WalletCell cellView, ThemeDelegate theme) {
        glintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        new Matrix();
        this.cardTint = CARD_FILTER;
        this.wrapStyle = new StyleWrapper(this, 4);
        this.anchorIndex = -1;
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accelState = new EmptyNotificationReceiver();
        this.cellView = cellView;
        this.theme = theme;
        // mutate() gives this card its own drawable state, so setBounds on one card does not move
        // the gradient on other cards that share the resource.
        this.gradientDrawable = cellView.getResources().getDrawable(app.pelnerio.android.R.drawable.wallet_action_card_gradient).mutate();

        final Context context = cellView.getContext();
        // The shared tracker is created lazily with the application context, so it outlives any
        // single activity or cell.
        if (MessageListView.instance == null) {
            MessageListView.instance = new MessageListView(context.getApplicationContext());
        }
        this.motionTracker = MessageListView.instance;

        // 42dp matches the icon square that drawCard lays out, so the animation is not rescaled
        // when bounds are set.
        this.diamondIcon = new MessageCell(app.pelnerio.android.R.raw.wallet_diamond_white, AndroidUtilities.dp(42.0f), AndroidUtilities.dp(42.0f), false, null);
        this.diamondIcon.attachTo(cellView);
        this.diamondIcon.setRepeatCount(0);
        cellView.addOnAttachStateChangeListener(new AttachListener(2, this, cellView));

        ringPaint.setColor(0xFF66E6FF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(AndroidUtilities.dpF(1f));

        // Starts at 1 so the clock indicator is fully visible by default; setHidden and reset move
        // it to 0 and 1.
        this.loadingAnimator = new ToggleAnimator(1f,
                new Scheduler(cellView, 6),
                0L, 180L, Easing.INTERPOLATOR);

        this.badgeAnimator = new ToggleAnimator(new Scheduler(cellView, 6), 320L, Easing.INTERPOLATOR, 0);
        this.colorAnimator = new ToggleAnimator(new Scheduler(cellView, 6), 320L, Easing.INTERPOLATOR, 0);
        this.label = new InvalidatingDrawable(cellView, cellView);
        this.label.textColor = Color.WHITE;
        // glintPath outlines the badge shape, used both as clip and as stroke for the glint and
        // the shine sweep.
        BadgeBase.initPath(glintPath, 1f, false);
        glintPaint.setStyle(Paint.Style.STROKE);
        glintPaint.setStrokeWidth(AndroidUtilities.dpF(4f));
        glintPaint.setPathEffect(new CornerPathEffect(AndroidUtilities.dp(2.33f)));
        // The glint gradient runs along the 48dp badge diagonal, bright only in the middle, so a
        // stroke along the badge outline fades out at both corners.
        glintPaint.setShader(new LinearGradient(0, 0, AndroidUtilities.dp(48f), AndroidUtilities.dp(48f),
                new int[]{0x00FFFFFF, Theme.withAlpha(0.35f, 0xFFFFFF), 0x00FFFFFF},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));

        // The shine band is 20dp wide, centred on x 0 and transparent at both edges; drawCard
        // slides it by translating the canvas.
        shinePaint.setShader(new LinearGradient(-AndroidUtilities.dp(10f), 0f, AndroidUtilities.dp(10f), 0f,
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));

        breathing = new PressAnimator(cellView);
        breathing.listener = new PressCallback(this, 0);

        this.fadeAnimator = new ToggleAnimator(1f,
                new Scheduler(cellView, 6),
                0L, 400L, Easing.INTERPOLATOR);
    }

    /**
     * 206dp is the same card width that drawCard, transformCanvas and bind use as literals, so a
     * change here has to be matched there.
     */
    public static int getCardWidth() {
        return AndroidUtilities.dp(206.0f);
    }

    /**
     * The object in tiltSpring is created once from the current cardScale with this class's
     * damping and stiffness, and later calls only hand it the new target; reset() discards it, so
     * the next call starts again from the current cardScale.
     */
    public final void animateScaleTo(float target) {
        if (tiltSpring == null) {
            tiltSpring = new r1.g_2(new r1.f_2(cardScale));
            r1.h config = new r1.h(target);
            config.a(CARD_PHYSICS_DAMPING);
            config.b(CARD_PHYSICS_STIFFNESS);
            tiltSpring.m = config;
            tiltSpring.f(0.001f);
            tiltSpring.b(new CardEndListener(this, 0));
        }
        tiltSpring.c(target);
    }

    /**
     * Replaces any running scaleSpring with a new one that starts from the current entryScale and
     * aims at 1, so a second call mid-animation continues from the scale already on screen instead
     * of jumping.
     */
    public final void animateAppear() {
        View view = cellView;
        // Pending view animations are cancelled only when the cell is on screen.
        if (view.isShown()) AndroidUtilities.cancelAnimations(view);
        r1.g_2 springAnimator = scaleSpring;
        if (springAnimator != null) springAnimator.d();
        scaleSpring = new r1.g_2(new r1.f_2(entryScale));
        r1.h springConfig = new r1.h(1.0f);
        springConfig.a(CARD_PHYSICS_DAMPING);
        springConfig.b(CARD_PHYSICS_STIFFNESS);
        scaleSpring.m = springConfig;
        scaleSpring.f(0.001f);
        r1.g_2 springAnimator2 = scaleSpring;

        // start velocity
        springAnimator2.a = -3.0f;
        springAnimator2.b(new CardEndListener(this, 2));

        scaleSpring.h();
    }

    /**
     * Lifts the card down by 4dp times pressProgress (pressProgress 0.5 gives 2dp) and scales it
     * about a pivot at the card's horizontal centre (103dp plus x) and 70dp below y, which is the
     * vertical centre of the 140dp card.
     */
    public final void transformCanvas(Canvas canvas, float x, float y) {
        canvas.translate(0.0f, AndroidUtilities.dp(4f) * pressProgress);
        PressAnimator breathing = this.breathing;
        final float baseS = breathing.pressAmount(0.025f) * entryScale;
        float scaleX = com.google.android.gms.internal.vision.r0_2.B(pressProgress, 0.012f, 1.0f, baseS);
        final float baseS2 = breathing.pressAmount(0.025f) * entryScale;
        canvas.scale(scaleX, com.google.android.gms.internal.vision.r0_2.C(pressProgress, 0.04f, 1.0f, baseS2),
                AndroidUtilities.dp(206.0f) / 2f + x, y + AndroidUtilities.dp(70.0f));
    }

    /**
     * Draw order is: background, ripple, icon, amount, address, progress ring, badge with glint
     * and shine, clock, comment, so later items sit on top of earlier ones. Everything is inside
     * one save/restore pair around the transformCanvas transform.
     */
    public final void drawCard(Canvas canvas) {
        canvas.save();

        // These scale values repeat what transformCanvas computes, because avatarView lives
        // outside this canvas and has to be given the same transform by hand.
        PressAnimator breathing = this.breathing;
        final float pressS = breathing.pressAmount(0.025f) * entryScale;
        float scaleX = com.google.android.gms.internal.vision.r0_2.B(pressProgress, 0.012f, 1.0f, pressS);
        final float pressS2 = breathing.pressAmount(0.025f) * entryScale;
        float scaleY = com.google.android.gms.internal.vision.r0_2.C(pressProgress, 0.04f, 1.0f, pressS2);
        float lift = AndroidUtilities.dp(4f) * pressProgress;

        transformCanvas(canvas, 0f, 0f);

        // With the 4dp inset, the card rectangle runs from 4 to 202dp across and from 4 to 136dp
        // down, inside the 206 by 140dp cell area.
        float inset = AndroidUtilities.dp(4f);

        float left = inset;
        float top = inset;
        float right = AndroidUtilities.dp(206.0f) - inset;
        float bottom = AndroidUtilities.dp(140.0f) - inset;
        RectF cardRect = this.cardRect;
        cardRect.set(left, top, right, bottom);
        Canvas.EdgeType edgeType = Canvas.EdgeType.AA;
        // The tilt sensor is only kept alive by cards that are actually drawn, attached, shown and
        // in a visible window; each such frame stamps the view in lastSeen.
        boolean quickRejected = canvas.quickReject(cardRect, edgeType);
        View view = cellView;
        MessageListView messageListView = motionTracker;
        if (!quickRejected) {
            Handler handler = messageListView.handler;
            Sensor sensor = messageListView.sensor;
            if (sensor != null && view.isAttachedToWindow() && view.isShown() && view.getWindowVisibility() == 0) {
                messageListView.lastSeen.put(view, SystemClock.uptimeMillis());
                if (!messageListView.registered) {
                    messageListView.sensorReady = false;
                    // sensorReady is cleared before registering, and postRunnable is posted 250 ms
                    // later only if registration succeeded, so a failed registration leaves
                    // nothing scheduled.
                    boolean nowRegistered = (messageListView.registered = messageListView.sensorManager.registerListener(messageListView, sensor, SensorManager.SENSOR_DELAY_GAME, handler));
                    if (nowRegistered) {
                        handler.postDelayed(messageListView.postRunnable, 250L);
                    }
                }
            }
        }
        // clipPath is rebuilt every frame because cardRect can change; the ripple reuses it later.
        Path clip = this.clipPath;
        clip.rewind();
        float radius = AndroidUtilities.dp(16.0f);
        float radius2 = AndroidUtilities.dp(16.0f);
        Path.Direction direction = Path.Direction.CW;
        clip.addRoundRect(cardRect, radius, radius2, direction);

        canvas.save();
        canvas.clipPath(clip);
        // The gradient origin follows tilt: tiltX 1 moves it 10dp right, and tiltY 1 moves it 8dp
        // down.
        float tx = cardRect.centerX() + messageListView.tiltX * AndroidUtilities.dp(10.0f);
        float ty = cardRect.centerY() + messageListView.tiltY * AndroidUtilities.dp(8.0f);
        canvas.translate(tx, ty);
        // The spin is advanced before the rotation is read, so the gradient uses this frame's
        // angle.
        updateSpin();

        float tilt = messageListView.tiltX * 14.0f
                + (messageListView.tiltY * 6.0f);
        canvas.rotate(tilt + spinAngle);
        // Half the card diagonal plus 16dp, so the rotated gradient still covers every corner at
        // any angle; for a 198 by 132dp card that is about 119 plus 16, or 135dp.
        float radius3 = (float) Math.hypot(cardRect.width(), cardRect.height()) / 2.0f + AndroidUtilities.dp(16.0f);
        Drawable drawable = this.gradientDrawable;
        // Intrinsic sizes are clamped to at least 1 so the division cannot be by zero; the shorter
        // side is scaled to the radius, and the bounds run from -w to w, so the drawable covers a
        // full diameter around the rotated origin.
        int bw = Math.max(1, drawable.getIntrinsicWidth());
        int bh = Math.max(1, drawable.getIntrinsicHeight());
        float scale = radius3 / Math.min(bw, bh);
        int w = (int) Math.ceil(bw * scale);
        int h = (int) Math.ceil(bh * scale);
        float fadeV = fadeAnimator.animateTo(false, 1f);
        drawable.setBounds(-w, -h, w, h);
        drawable.draw(canvas);
        this.cardTint = fadeV < 1f ? ColorMath.blend(fadeV, CARD_FILTER, CARD_FILTER) : CARD_FILTER;
        // Undoes the clip, translate and rotate, so the icon and text that follow are placed in
        // plain card coordinates.
        canvas.restore();
        int size = AndroidUtilities.dp(42f);
        float halfSize = size / 2f;

        int iconLeft = Math.round(cardRect.centerX() - halfSize);

        // The icon slides from the top toward the card center as the card scales up.
        float grow = Math.max(0f, Math.min(1f, (cardScale - 1f) / 2f));
        float iconTopBase = cardRect.top + AndroidUtilities.dp(8f);
        int iconTop = Math.round((cardRect.centerY() - halfSize - iconTopBase) * grow + iconTopBase);

        int iconRight = iconLeft + size;
        int iconBottom = size + iconTop;
        MessageCell diamond = this.diamondIcon;
        diamond.setBounds(iconLeft, iconTop, iconRight, iconBottom);

        // Whether the icon area is off-screen decides below whether the diamond animation may
        // start.
        boolean quickRect = canvas.quickReject(iconLeft, iconTop, iconRight, iconBottom, edgeType);

        this.iconBounds.set(diamond.getBounds());
        Rect rect2 = this.iconBounds;
        RippleEffect rippleEffect = this.rippleEffect;
        // The ripple is centred on the icon and clipped to the card shape, and the view keeps
        // invalidating while any ripple is active.
        if (rippleEffect.isActive()) {
            canvas.save();
            canvas.clipPath(clip);
            canvas.translate(rect2.exactCenterX(), rect2.exactCenterY());
            rippleEffect.draw(canvas);
            canvas.restore();
            view.postInvalidateOnAnimation();
        }
        // Pushes the rotation state to avatarView before its position is set below.
        syncSpinner();

        if (avatarView != null) {
            float halfWidth = AndroidUtilities.dp(206.0f) / 2f;
            // Maps the icon centre through the same scale about the 103dp pivot that the canvas
            // uses; for example, a centre at 93dp with scaleX 0.98 lands at 103 − 10 × 0.98 =
            // 93.2dp.
            float centerX2 = (rect2.exactCenterX() - AndroidUtilities.dp(206.0f) / 2f) * scaleX + halfWidth;
            float baseY = lift + AndroidUtilities.dp(70.0f);
            float centerY2 = com.google.android.gms.internal.vision.r0_2.z(rect2.exactCenterY(),
                    AndroidUtilities.dp(70.0f), scaleY, baseY);
            avatarView.setTranslationX(this.offsetX + centerX2 - halfSize);
            avatarView.setTranslationY(this.offsetY + centerY2 - halfSize);
            avatarView.setScaleX(scaleX * this.cardScale);
            avatarView.setScaleY(scaleY * this.cardScale);
        }

        TiltableView tiltView = avatarView;
        // When avatarView reports it is covering the icon, the diamond is stopped so it does not
        // animate unseen; once uncovered and not rejected, it restarts from frame 0.
        boolean covering = !quickRect && tiltView != null && tiltView.covering;
        if (covering) {
            diamond.stop();
            this.animating = false;
        } else if (!this.animating && !quickRect) {
            this.animating = true;
            diamond.resetAnimation(true, 0f);
            diamond.start();
        }

        if (!covering && !hidden) {
            diamond.draw(canvas);
        }

        TextBadge amountLayout = this.amountLayout;
        // Amount text wider than the card minus 16dp is shrunk about its centre; a 220dp text in a
        // 198dp card gets scale 182/220 ≈ 0.83.
        if (amountLayout != null) {
            float width = amountLayout.getWidth();
            float maxWidth = cardRect.width() - AndroidUtilities.dp(16.0f);
            float scale2 = width > maxWidth ? maxWidth / width : 1f;
            float y = cardRect.top + AndroidUtilities.dp(55.0f) + this.amountLayout.getHeight() / 2f;
            canvas.save();
            canvas.scale(scale2, scale2, cardRect.centerX(), y);
            this.amountLayout.draw(cardRect.centerX() - (width / 2f), y, 1f, -1, canvas);
            canvas.restore();
        }
        // The address sits 7dp above the card bottom; the optional status subtitle is centred 4dp
        // above the address top.
        if (addressLayout != null) {
            float x2 = (AndroidUtilities.dp(206.0f) - addressLayout.getWidth()) / 2f;
            float y2 = cardRect.bottom - AndroidUtilities.dp(7.0f) - addressLayout.getHeight();
            TextBadge sub2 = this.subtitleLayout;
            if (sub2 != null) {
                sub2.draw((AndroidUtilities.dp(206.0f) - this.subtitleLayout.getWidth()) / 2f,
                        y2 - AndroidUtilities.dp(4.0f) - (this.subtitleLayout.getHeight() / 2f),
                        1f, this.cardTint, canvas);
            }

            // A faint copy 1dp lower is drawn first, then the coloured address on top of it.
            addressLayout.draw(x2, y2 + AndroidUtilities.dp(1f), 1f, 0x0FFFFFFF, canvas);

            int blend = fadeV < 1f ? ColorMath.blend(fadeV, 0xFF0145D0, 0xFF0145D0) : 0xFF0145D0;
            addressLayout.draw(x2, y2, 1f, blend, canvas);
        }
        PulseDrawable progressRing = this.progressRing;
        if (progressRing != null && !progressRing.isFinished()) {
            // The press pulse starts only once per press, after a hold of 600 ms, and only when
            // the transfer is not active.
            if (this.pressStartTime != 0 && !this.active && !this.ringStarted
                    && SystemClock.elapsedRealtime() - this.pressStartTime >= PULSE_DELAY) {
                progressRing.start();
                this.ringStarted = true;
            }
            Paint ringPaint = progressRing.strokePaint;
            // Insetting by half the stroke width keeps the stroke inside the card edge; a 2dp
            // stroke gives a 1dp inset and a 15dp corner radius.
            float inset2 = ringPaint.getStrokeWidth() / 2f;
            RectF ringRect = this.strokeRect;
            ringRect.set(cardRect);
            ringRect.inset(inset2, inset2);
            float ringRadius = Math.max(0f, AndroidUtilities.dp(16.0f) - inset2);
            Path ringPath = this.ringPath;
            ringPath.rewind();
            ringPath.addRoundRect(ringRect, ringRadius, ringRadius, direction);
            progressRing.setTarget(cardRect);
            progressRing.draw(canvas);
            // Once the pulse has finished, the press stamp is cleared so a later bind can start
            // the ring again.
            if (this.pressStartTime != 0 && progressRing.isFinished()) {
                this.pressStartTime = 0L;
            }
        }
        boolean holdBadgeHidden = this.flashAnimator != null && this.flashAnimator.getCurrentPlayTime() < 1000L;
        // The badge animator aims at 1 (shown) only when nothing hides the badge, and at 0
        // otherwise.
        float fadeT = !this.active && !this.deferred && !holdBadgeHidden ? 1f : 0f;
        ToggleAnimator toggleAnimator = this.badgeAnimator;
        float amt = toggleAnimator.animateTo(false, fadeT);
        if (!this.active && !this.deferred && !holdBadgeHidden) {
            ToggleAnimator toggleAnimator3 = this.colorAnimator;
            // Once a sent badge has fully faded in, its colour is read from the theme again on
            // every frame, so a theme change applies without a rebind.
            if (this.highlighted && toggleAnimator3.value >= 1f) {
                this.toColor = Theme.getColor(Theme.key_wallet_sentBadge, theme);
            }
            float renderTint = toggleAnimator3.animateTo(false, 1f);
            // While the crossfade runs, the colour is blended from fromColor to toColor and saved
            // in currentColor, so an interrupted fade can restart from the shade on screen.
            int color = renderTint >= 1f ? this.toColor
                    : ColorMath.blend(renderTint, this.fromColor, this.toColor);
            this.currentColor = color;
            InvalidatingDrawable label2 = this.label;
            Paint paint = (Paint) label2.paint;
            paint.setShader(null);
            paint.setColor(color);
            // The badge is a 48dp square in the top-right corner, hanging 2dp past the card's
            // right and top edges.
            label2.setBounds((int) cardRect.right - AndroidUtilities.dp(46.0f),
                    (int) cardRect.top - AndroidUtilities.dp(2.0f),
                    AndroidUtilities.dp(2.0f) + (int) cardRect.right,
                    AndroidUtilities.dp(46.0f) + (int) cardRect.top);
            canvas.save();
            // While the badge is appearing, it is clipped to a 45° band whose half-width is 48dp ×
            // √0.5 × amt, which is about 33.9dp at amt 1.
            if (amt < 1f) {
                float exactCenterX = label2.getBounds().exactCenterX();
                float exactCenterY = label2.getBounds().exactCenterY();
                float f34 = (float) AndroidUtilities.dp(48.0f) * (float) Math
                        .sqrt(0.5d) * amt;
                canvas.rotate(45f, exactCenterX, exactCenterY);
                canvas.clipRect(exactCenterX - f34, exactCenterY - AndroidUtilities.dp(48.0f),
                        f34 + exactCenterX, AndroidUtilities.dp(48.0f) + exactCenterY);
                canvas.rotate(-45f, exactCenterX, exactCenterY);
            }
            label2.draw(canvas);
            float renderTint2 = renderTint;
            // The glint alpha follows how much of the outgoing colour is showing: renderTint while
            // fading into it, 1 − renderTint while fading out of it, and 0 for any other pair.
            if (this.toColor != OUTGOING_COLOR) {
                renderTint2 = this.fromColor == OUTGOING_COLOR ? 1f - renderTint : 0f;
            }
            Path glint = this.glintPath;
            if (renderTint2 > 0f) {
                Rect bounds = label2.getBounds();
                canvas.save();
                canvas.translate(bounds.right - AndroidUtilities.dp(48f), bounds.top);
                canvas.clipPath(glint);
                Paint paint2 = this.glintPaint;
                paint2.setAlpha((int) (renderTint2 * 255f));
                canvas.drawPath(glint, paint2);
                canvas.restore();
            }
            // While the badge is still moving, the shine is only armed; on the first settled frame
            // it is scheduled 500 ms ahead, with a delayed invalidate to wake the view, and it
            // then sweeps for 600 ms.
            if (amt < 1f || toggleAnimator.busy) {
                this.hasPendingAnim = true;
                this.pendingExecTime = 0L;
            } else {
                long now = SystemClock.elapsedRealtime();
                if (this.hasPendingAnim) {
                    this.hasPendingAnim = false;
                    this.pendingExecTime = now + SHINE_DELAY;
                    view.postInvalidateDelayed(SHINE_DELAY);
                }
                long shineStart = this.pendingExecTime;
                if (shineStart != 0L && now >= shineStart) {
                    float renderTint3 = (now - shineStart) / (float) SHINE_DURATION;
                    if (renderTint3 >= 1f) {
                        this.pendingExecTime = 0L;
                    } else {
                        Rect bounds2 = label2.getBounds();

                        canvas.save();

                        // Translate to the top-right corner of the badge
                        canvas.translate(bounds2.right - AndroidUtilities.dp(48f), bounds2.top);

                        // Clip to the glint path, then rotate
                        canvas.clipPath(glint);
                        canvas.rotate(45f);

                        // Move the shine band across the glint
                        float bandHalf2 = AndroidUtilities.dp(10f);
                        // The band travels its own 20dp width plus the 48dp × √2 ≈ 67.9dp
                        // diagonal, so it enters fully and leaves fully; at t 0.5 the offset is
                        // about 44 × 1 − 10 ≈ 34dp.
                        float pathLen = (float) AndroidUtilities.dp(48f) * (float) Math.sqrt(2.0);
                        float startX = -bandHalf2;
                        canvas.translate((bandHalf2 * 2f + pathLen) * renderTint3 + startX, 0f);

                        // Draw the shine band
                        canvas.drawRect(startX, -AndroidUtilities.dp(48f),
                                bandHalf2, AndroidUtilities.dp(48f), this.shinePaint);

                        canvas.restore();
                        view.postInvalidateOnAnimation();
                    }
                }
            }
            canvas.restore();
        }
        // Clock indicator while the transfer is pending
        float targetBadge = this.hidden ? 0f : 1f;
        float renderTint4 = this.loadingAnimator.animateTo(false, targetBadge);

        // The clock shows only for outgoing, not hidden transfers whose badge is at least partly
        // hidden.
        boolean isVisible = outgoing && !hidden && amt < 1f && renderTint4 > 0f;
        if (isVisible) {
            // Alpha fades in as the badge fades out; amt 0.25 with renderTint4 1 gives round(0.75
            // × 255) = 191.
            int alpha = Math.round((1f - amt) * renderTint4 * 255f);
            this.ringPaint.setAlpha(alpha);
            float cx = cardRect.right - AndroidUtilities.dpF(15.5f);
            float cy = AndroidUtilities.dpF(15.5f) + cardRect.top;
            canvas.drawCircle(cx, cy, AndroidUtilities.dpF(5f), this.ringPaint);
            long clock = SystemClock.elapsedRealtime() - this.spinStartTime;
            // The long hand turns once every 2 s and the short hand once every 24 s; the second
            // rotate is relative, so the short line ends up at its own absolute angle.
            float handAngle = clock % 2000L / 2000f * 360f;
            float minute = 360f * (clock % 24000L / 24000f);
            canvas.save();
            canvas.rotate(handAngle, cx, cy);
            canvas.drawLine(cx, cy, cx, cy - AndroidUtilities.dpF(4f), this.ringPaint);
            canvas.rotate(minute - handAngle, cx, cy);
            canvas.drawLine(cx, cy, AndroidUtilities.dpF(2.5f) + cx, cy, this.ringPaint);
            canvas.restore();
            view.postInvalidateOnAnimation();
        }
        if (commentLayout != null) {
            // In a light theme the comment tint is -1, which is opaque white.
            int color = Theme.isDarkTheme(theme) ? Theme.getColor(Theme.key_wallet_commentText, theme) : -1;
            TLRPC.TL_messageActionGramTransfer transfer = this.transfer;
            // An encrypted comment, or one still being prepared, is drawn as covering spans unless
            // it has been revealed.
            if (!transfer.comment_encrypted && !transfer.comment_encrypted_preparing || commentRevealed) {
                commentLayout.draw((AndroidUtilities.dp(206.0f) - commentLayout.getWidth()) / 2f, AndroidUtilities.dp(143.0f), 1f, color, canvas);
            } else {
                canvas.save();
                canvas.translate((AndroidUtilities.dp(206.0f) - commentLayout.getWidth()) / 2f, AndroidUtilities.dp(143.0f));

                for (int i = 0, N = commentSpans.size(); i < N; i++) {
                    final CommentSpan span = (CommentSpan) commentSpans.get(i);
                    span.setTint(color);
                    span.draw(canvas);
                }
                canvas.restore();
            }
        }
        canvas.restore();
    }

    /**
     * Created at most once and kept across binds; it shares this.ringPath, which drawCard rebuilds
     * each frame before the ring draws.
     */
    public final void ensureProgressRing() {
        if (progressRing != null) {
            return;
        }
        progressRing = new ProgressRing(this, this.theme);
        progressRing.setColors(4969977, Theme.withAlpha(0.125f, -11807239), 4969977, Theme.withAlpha(0.75f, -11807239));
        progressRing.strokePaint.setStrokeWidth(AndroidUtilities.dpF(2.0f));
        PulseDrawable ring = progressRing;
        ring.amplitude = 2.0f;
        ring.ringPath = this.ringPath;
        ring.looping = true;
    }

    /**
     * Does nothing unless a flash animator is running; it then ends the flash at once, restores
     * the badge, drops the boost and ripples, and fades out the pending view.
     */
    public final void cancelFlash() {
        final ValueAnimator holdAnim = flashAnimator;
        if (holdAnim != null) {
            flashAnimator = null;
            holdAnim.removeAllListeners();
            holdAnim.cancel();
            ToggleAnimator badgeAnimator2 = badgeAnimator;
            // A badge that was mid-animation has its armed shine cleared, so no sweep plays after
            // the state jump.
            if (badgeAnimator2.busy) {
                hasPendingAnim = false;
                pendingExecTime = 0L;
            }
            badgeAnimator2.animateTo(true, 1.0f);
            spinBoost = 0f;
            rippleEffect.ripples.clear();
            final PendingView sendingView = pendingView;
            pendingView = null;
            cellView.invalidate();
            if (sendingView != null) AndroidUtilities.fadeOut(sendingView, 1L);
        }
    }

    /**
     * Advances the spin state (drift toward the active speed plus the decaying boost)
     * and returns the current rotation in radians.
     */
    public final float updateWobble() {
        // The time step is capped at 0.1 s, so a 3 s pause is integrated as 0.1 s. The velocity
        // relaxes toward the target with a 0.2 s time constant; at dt 0.016 s, k = exp(−0.08) ≈
        // 0.923.
        long now = SystemClock.uptimeMillis();
        long last = lastFrameTime;
        if (last != 0L) {
            float dt = Math.min(0.1f, (now - last) / 1000f);
            float target = active ? 1.7883515f : 0f;
            float negDt = -dt;
            float k = (float) Math.exp(negDt / 0.2f);
            float advanced = dt * target + wobbleAngle;
            float velocity = wobbleVelocity;
            wobbleAngle = ((1f - k) * ((velocity - target) * 0.2f) + advanced) % 6.2831855f;
            wobbleVelocity = com.google.android.gms.internal.vision.r0_2.z(velocity, target, k, target);

            // The boost decays with a 0.75 s time constant, and its exact integral is added to the
            // angle, so BOOST_VEL 18 adds about 18 × 0.75 = 13.5 rad of rotation in total.
            float decay = (float) Math.exp(negDt / 0.75f);
            float angle = wobbleAngle;
            float boost = spinBoost;
            wobbleAngle = ((1f - decay) * (0.75f * boost) + angle) % 6.2831855f;

            if ((spinBoost = boost * decay) < 0.001f) spinBoost = 0f;
        }

        lastFrameTime = now;
        // A steady clock-driven angle, wrapped to 2π, is added on top of the integrated wobble,
        // plus a small lean of 0.14 per unit of tiltX.
        float f = (float) (now / 1000.0 * 0.5961171984672546 % 6.283185307179586) + wobbleAngle;
        return motionTracker.tiltX * 0.14f + f;
    }

    /**
     * Hiding sends the clock animator to 0 and blanks avatarView; unhiding an active card restarts
     * the clock hands from now.
     */
    public final void setHidden(boolean hidden) {
        if (hidden) {
            this.loadingAnimator.animateTo(true, 0.0f);
        } else if (this.hidden && this.active)
            this.spinStartTime = SystemClock.elapsedRealtime();
        this.hidden = hidden;
        View avatar = this.avatarView;
        if (avatar != null) avatar.setAlpha(!hidden ? 1.0f : 0.0f);
        cellView.invalidate();
    }

    /**
     * On pointer release, the goals are the signed shortest offsets from the current motion,
     * reduced by IEEEremainder into about ±π; a difference of 6 rad becomes −0.28. The 350 ms
     * animator hands them to SettleListener, and the scale is sent back to 1.
     */
    public final void settle() {
        activePointer = -1;
        View postCardTapped = cellView;
        if (postCardTapped.getParent() != null) {
            postCardTapped.getParent().requestDisallowInterceptTouchEvent(false);
        }
        float rotationGoal = (float) Math.IEEEremainder(this.baseRotation - updateWobble(), 6.283185307179586d);
        float tiltGoal = (float) Math.IEEEremainder(this.baseTilt - motionTracker.tiltY * 0.14f, 6.283185307179586d);
        this.settling = true;
        this.settleAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.settleAnimator.setDuration(350L);
        this.settleAnimator.setInterpolator(Easing.INTERPOLATOR);
        this.settleAnimator.addUpdateListener(new SettleListener(this, rotationGoal, tiltGoal, 4));
        this.settleAnimator.start();
        this.animateScaleTo(1.0f);
    }

    public final void reset() {
        setHidden(false);
        this.loadingAnimator.animateTo(true, 1f);

        // Parent touch interception is handed back only if a pointer was actually being tracked.
        if (activePointer != -1 && cellView.getParent() != null) {
            cellView.getParent().requestDisallowInterceptTouchEvent(false);
        }
        activePointer = -1;
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        if (tiltSpring != null) {
            tiltSpring.d();
            tiltSpring = null;
        }
        settling = false;

        cardScale = 1f;

        baseTilt = 0f;
        // Clearing lastFrameTime makes the next updateWobble call skip integration instead of
        // treating the whole idle time as one step.
        lastFrameTime = 0L;
        wobbleAngle = 0f;
        wobbleVelocity = 0f;
        spinBoost = 0f;
        rippleEffect.ripples.clear();
        if (this.avatarView != null) {
            avatarView.setScaleX(1);
            avatarView.setScaleY(1);
        }
    }

    /**
     * The parent is also invalidated, because the press lift can draw the card outside its own
     * bounds.
     */
    public final void resetPress() {
        if (pressSpring != null) {
            pressSpring.d();
            pressSpring = null;
        }
        pressProgress = 0f;
        cellView.invalidate();
        if (cellView.getParent() instanceof View) {
            ((View) cellView.getParent()).invalidate();
        }
    }

    /**
     * fillPercentage selects the outgoing state: 1 means in progress, 2 means sent, and 0 after
     * being in progress triggers the completion burst. isNew marks a different item being bound to
     * this card, so all animation state is cleared first.
     */
    public final void bind(boolean outgoing, TLRPC.TL_messageActionGramTransfer transfer, String status, int fillPercentage, boolean isNew, boolean wobbly) {
        View statusView = this.cellView;
        if (isNew) {
            cancelFlash();
            hasPendingAnim = false;
            pendingExecTime = 0;
            active = false;
            reset();

            r1.g_2 springAnimator = scaleSpring;
            if (springAnimator != null) {
                springAnimator.d();
                scaleSpring = null;
            }
            entryScale = 1f;
            statusView.invalidate();
            if (statusView.getParent() instanceof View) {
                ((View) statusView.getParent()).invalidate();
            }

            resetPress();
            spinAngle = 0.0f;
            spinUpdateTime = 0L;
            diamondIcon.stop();
            this.animating = false;
        }
        this.outgoing = outgoing;
        this.transfer = transfer;
        // Incoming wobbly transfers hide the badge; otherwise a new item shows it right away, and
        // both paths clear any armed shine.
        this.deferred = !outgoing && wobbly;
        if (this.deferred) {
            this.badgeAnimator.animateTo(true, 0.0f);
            this.hasPendingAnim = false;
            this.pendingExecTime = 0L;
        } else if (isNew) {
            this.badgeAnimator.animateTo(true, 1.0f);
            this.hasPendingAnim = false;
            this.pendingExecTime = 0L;
        }
        this.commentRevealed = false;
        boolean sent = outgoing && fillPercentage == 2;
        boolean active = outgoing && fillPercentage == 1;
        // Runs only when an active outgoing transfer turns to 0. updateWobble is called before the
        // boost is set, so the time gap since the last frame is not integrated with the new boost.
        if (this.active && outgoing && fillPercentage == 0) {
            animateAppear();
            updateWobble();
            spinBoost = BOOST_VEL;
            rippleEffect.start();
            statusView.invalidate();
        }
        if (active) {
            if (!this.active) {
                this.spinStartTime = SystemClock.elapsedRealtime();
            }
            this.badgeAnimator.animateTo(true, 0.0f);
            this.hasPendingAnim = false;
            this.pendingExecTime = 0L;
        } else if (sent) {
            this.badgeAnimator.animateTo(true, 1.0f);
            this.hasPendingAnim = false;
            this.pendingExecTime = 0L;
        }
        // The spin is advanced with the old active state before the flag changes, so the angle
        // counts up to now and the new stamp starts fresh.
        updateSpin();
        this.active = active;
        this.spinUpdateTime = active ? SystemClock.elapsedRealtime() : 0;
        if (active) {
            ensureProgressRing();
            PulseDrawable ring = this.progressRing;
            // Restarting while active clears the pulse window of a running or finished ring, so it
            // loops again from the start.
            ring.elapsed = Math.max(0L, 0L);
            if (this.progressRing.isRunning() || this.progressRing.isFinished()) {
                PulseDrawable ring1 = this.progressRing;
                ring1.pulseStart = -1L;
                ring1.pulseEnd = -1L;
            }
            statusView.invalidate();
        } else if (this.progressRing != null && this.pressStartTime == 0 && !this.progressRing.isRunning() && !this.progressRing.isFinished()) {
            this.progressRing.start();
            statusView.invalidate();
        }
        // Sent takes the theme's sent colour, other outgoing transfers take green, and incoming
        // take blue; the badge text below is chosen in the same order.
        int targetColor = sent ? Theme.getColor(Theme.key_wallet_sentBadge, theme) : outgoing ? OUTGOING_COLOR : INCOMING_COLOR;
        this.highlighted = sent;
        // On the first bind all three colours are set equal, so no crossfade runs; later changes
        // fade from the colour currently on screen.
        if (this.toColor == 0) {
            this.currentColor = targetColor;
            this.toColor = targetColor;
            this.fromColor = targetColor;
        } else if (targetColor != this.toColor) {
            this.fromColor = this.currentColor;
            this.toColor = targetColor;
            this.colorAnimator.animateTo(true, 0.0f);
            statusView.invalidate();
        }
        String badge = sent ? LocaleController.getString(2131742782, null)
                : outgoing ? LocaleController.getString(2131742780, null) : LocaleController.getString(2131742781, null);
        BadgeBase label = this.label;
        // The badge label is only changed with animation while the transfer is active.
        if (active) label.setLabelAnimated(10, badge, true);
        else label.setLabel(10, badge);
        // Existing relative-size spans are removed, an en dash or plus sign is put in front, and
        // only the part from the first '.' onward is drawn at 0.75 size, so "+1.5" shrinks ".5".
        SpannableStringBuilder command = WalletManager.applyRelativeSize(WalletManager.formatAmount(Math.abs(transfer.amount), false), 0.75F);
        RelativeSizeSpan[] fractions = command.getSpans(0, command.length(), RelativeSizeSpan.class);
        for (RelativeSizeSpan span : fractions) {
            command.removeSpan(span);
        }
        command.insert(0, outgoing ? "\u2013" : "+");
        int decimal = command.toString().indexOf('.');
        if (decimal >= 0) {
            command.setSpan(new RelativeSizeSpan(0.75F), decimal, command.length(), 33);
        }
        // The marker span follows the number through formatWithUnit, so its start and end show
        // where unit text was added before or after it.
        Object boundary = new Object();
        command.setSpan(boundary, 0, command.length(), 33);

        command = WalletManager.formatWithUnit("Grams", command, 2131749505);
        command = new SpannableStringBuilder(command);
        int start = command.getSpanStart(boundary);
        int end = command.getSpanEnd(boundary);
        command.removeSpan(boundary);

        StyleWrapper style = wrapStyle;
        // Only the added unit text gets wrapStyle; the number itself keeps the plain amount
        // styling.
        if (start > 0) {
            command.setSpan(CharacterStyle.wrap(style), 0, start, 33);
        }
        if (end >= 0 && end < command.length()) {
            command.setSpan(CharacterStyle.wrap(style), end, command.length(), 33);
        }
        Typeface font = AndroidUtilities.getDefaultTypeface();
        this.amountLayout = new TextBadge(command, ACTION_AMOUNT_SP, font);
        // The address is upper-cased with the US locale, so locale-specific case rules do not
        // change letters, and it may wrap to two lines.
        String address = StickerField.format(StickerField.normalize(transfer.peer_address.toUpperCase(Locale.US)));
        font = AndroidUtilities.getTypeface(FONT_ACTION);
        TextBadge badge2 = new TextBadge("", 9.3f, font);
        badge2.setMaxLines(2);
        this.addressLayout = badge2;
        badge2.setText(address);
        // The status is upper-cased and ellipsized to 182dp (206 minus 24dp); an empty status
        // removes the subtitle.
        if (TextUtils.isEmpty(status)) {
            this.subtitleLayout = null;
        } else {
            font = Typeface.create(AndroidUtilities.getTypeface(FONT_ACTION), Typeface.BOLD);
            this.subtitleLayout = new TextBadge("", 10f, font);
            this.subtitleLayout.setText(TextUtils.ellipsize(
                    AndroidUtilities.normalizeText(status.toUpperCase(Locale.US)), this.subtitleLayout.paint,
                    AndroidUtilities.dp(206.0f) - AndroidUtilities.dp(24.0f), TextUtils.TruncateAt.END));
        }
        // The spans from the previous bind are put back into the pool before the comment is laid
        // out again.
        Stack spanPools = this.spanStack;
        ArrayList spans = commentSpans;
        spanPools.addAll(spans);
        spans.clear();
        if (TextUtils.isEmpty(transfer.comment)) {
            this.commentLayout = null;
        } else {
            TextBadge commentBadge = new TextBadge("", 12f, null);
            commentBadge.setMaxLines(Integer.MAX_VALUE);
            Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
            commentBadge.prepare();
            commentBadge.setMaxWidth(AndroidUtilities.dp(184.0f));
            this.commentLayout = commentBadge;
            if (!transfer.comment_encrypted && !transfer.comment_encrypted_preparing || commentRevealed) {
                CharSequence comment = MessageFormatter.format(transfer.comment, commentBadge.paint.getFontMetricsInt(), false, null, 0);
                commentBadge.setText(comment);
            } else {
                // Placeholder text covered by spoiler-style spans while the comment stays hidden
                StringBuilder builder = new StringBuilder(25);
                for (int j = 0; j < 25; j++)
                    builder.append("a");
                String s = builder.toString();
                SpannableStringBuilder spannable2 = new SpannableStringBuilder(s);
                SpanStyle style2 = new SpanStyle(0);
                style2.fontBits |= 0x100;
                spannable2.setSpan(new StyleSpan(style2, 0), 0, spannable2.length(), 33);
                this.commentLayout.setText(spannable2);
                // Covering spans are built from the layout of the filler text, and their selected
                // state is then reapplied.
                CommentSpan.layoutSpans(statusView, this.commentLayout.layout, spanPools, spans);
                this.setHighlighted(this.selected);
            }
        }
    }

    /**
     * Stores the selection and asks every covering span to redraw; it does not touch the badge
     * highlight.
     */
    public final void setHighlighted(boolean highlighted) {
        this.selected = highlighted;
        for (int i = 0, N = commentSpans.size(); i < N; i++)
            ((CommentSpan) commentSpans.get(i)).invalidateSelf();
    }

    public final void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    /**
     * Does nothing without avatarView. The view is marked as not moving only when it is untouched,
     * not active, and every wobble and boost value is exactly 0.
     */
    public final void syncSpinner() {
        if (avatarView == null) {
            return;
        }
        if (activePointer == -1 && !settling) {
            baseRotation = updateWobble();
            baseTilt = motionTracker.tiltY * 0.14f;
        }
        final boolean touched = activePointer != -1 || settling || cardScale > 1.001f;
        final boolean idle = !touched
                && !active && wobbleAngle == 0.0f
                && wobbleVelocity == 0.0f && spinBoost == 0.0f;
        TiltableView tiltView = avatarView;
        tiltView.rotation = baseRotation;
        tiltView.tilt = baseTilt;
        tiltView.moving = !idle;
        tiltView.touched = touched;
    }

    /**
     * One full turn takes 4000 ms, so 1000 ms adds 90°; the angle wraps at 360°.
     */
    public final void updateSpin() {
        if (active && spinUpdateTime != 0L) {
            long now = SystemClock.elapsedRealtime();
            float angle = spinAngle;
            spinAngle = ((now - spinUpdateTime) * 360.0f / 4000.0f + angle) % 360.0f;
            spinUpdateTime = now;
        }
    }
}
