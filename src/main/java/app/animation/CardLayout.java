/*
 * A single LinearLayout subclass that serves several unrelated views, chosen by which constructor
 * runs and the mode it stores. Each constructor fills the three untyped slots primaryView,
 * secondaryView and source with mode-specific objects, and dispatchDraw, onDraw and onMeasure
 * switch on mode and cast those slots back to the types their constructor stored. Mode 1 clips and
 * animates particles behind its children, mode 4 builds a fixed-height clickable row, mode 5
 * paints a pill behind tabs owned by an rp, and the remaining modes stack an image over two
 * centered texts.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import effects.EffectContainer;
import layout.LayoutHelper;
import text.TextStyles;

import org.telegram.messenger.bd_2;
import org.telegram.messenger.g0_2;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.j6_2;
import org.telegram.ui.ActionBar.m6_2;
import org.telegram.ui.ActionBar.q6_2;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.b2_2;
import org.telegram.ui.Cells.y_2;
import org.telegram.ui.Components.f6_2;
import org.telegram.ui.Components.g9_2;
import org.telegram.ui.Components.n70;
import org.telegram.ui.Components.rp;
import org.telegram.ui.Wallet.y6_2;

/**
 * Multi-purpose layout; {@code mode} selects which children are built and how it draws and measures.
 */
public final class CardLayout extends LinearLayout {

    /**
     * Chosen once in a constructor. The draw and measure overrides depend on it, so it must match
     * what that constructor put into the three slots below.
     */
    public final int mode;
    /**
     * Holds a g9_2, an ImageView, a y6_2 or a RectF depending on mode. It is null in mode 4
     * without an icon, and in mode 1 until the first dispatchDraw creates a ParticlesDrawable.
     */
    public Object primaryView;
    /**
     * Title TextView or f6_2 in the stacked and row modes, the pill Paint in mode 5, and the
     * reusable clip Path in mode 1.
     */
    public Object secondaryView;
    /**
     * Either a child view (body text, n70 or arrow View) or, in modes 1 and 5, the external object
     * whose state drives drawing.
     */
    public View source;


    /**
     * Mode 6 adds no children and keeps LinearLayout's default horizontal orientation. Every other
     * value builds a 70×70 g9_2 with round radius g0_2.L(35), a 20dip title and a 14dip body,
     * stacked vertically and centered.
     */
    public CardLayout(Context context, int mode) {
        super(context);

        this.mode = mode;

        switch (mode) {
            case 6: break;
            default: {
                setOrientation(LinearLayout.VERTICAL);

                g9_2 img = (g9_2) (primaryView = new g9_2(context));
                img.setRoundRadius(g0_2.L(35));
                addView(img, LayoutHelper.createLinearGravity(70, 70, Gravity.CENTER_HORIZONTAL));

                TextView tv1 = (TextView) (secondaryView = new TextView(context));
                tv1.setTypeface(g0_2.o());
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tv1.setGravity(Gravity.CENTER);
                addView(tv1, LayoutHelper.createLinearFloatMargins(-1, -2, 0, 0, 11.33f, 0, 7));

                TextView tv2 = (TextView) (source = new TextView(context));
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv2.setLineSpacing(g0_2.L(2), 1);
                tv2.setGravity(Gravity.CENTER);
                addView(tv2, LayoutHelper.createLinear(-1, -2));

                break;
            }
        }
    }

    /**
     * Mode 5 has no children. The RectF and Paint are created once here so onDraw can reuse them
     * on every frame.
     */
    public CardLayout(rp tabsView, Context context) {
        super(context);
        mode      = 5;
        source    = tabsView;
        primaryView   = new RectF();
        secondaryView = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A LinearLayout without a background skips onDraw, where this mode paints the pill.
        setWillNotDraw(false);
    }

    /**
     * Mode 4: optional icon, title and arrow in a row. It is tinted with j6_2.G6 through the b2_2
     * cell's resources provider, and onMeasure forces its height.
     */
    public CardLayout(b2_2 cell, Context context, int iconRes) {
        super(context);
        mode = 4;

        int colorKey = j6_2.G6;
        d6_2 resourcesProvider = cell.b;
        j6_2.w0(colorKey, resourcesProvider);

        // An iconRes of 0 skips the icon, leaving primaryView null. The margin expressions below
        // test that null to give the title the leading 11 margin instead of 3.
        if (0 != iconRes) {
            ImageView imageView = (ImageView) (primaryView = new ImageView(context));
            q6_2.s(imageView, colorKey, resourcesProvider, PorterDuff.Mode.MULTIPLY);
            imageView.setImageResource(iconRes);
        }

        f6_2 tvTitle = (f6_2) (secondaryView = new f6_2(context, false, true, false));
        tvTitle.setTextSize(g0_2.L(13));
        q6_2.Y(tvTitle, colorKey, resourcesProvider);
        tvTitle.setIncludeFontPadding(false);
        tvTitle.setTypeface(g0_2.o());

        View imgArrow = source = new View(context);

        // mutate() stops the tint from leaking to other users of the same arrow drawable resource.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.arrow_more).mutate();
        q6_2.x(this, drawable, colorKey, resourcesProvider, PorterDuff.Mode.MULTIPLY);
        imgArrow.setBackground(drawable);
        boolean isRtl = bd_2.a0;

        int space = 11;
        // In RTL the children are added in reverse, so the arrow comes first and the icon last. In
        // LTR with an icon the margins run icon (11 start, 3 end), title (0, 3), arrow (0, 11
        // end). Without an icon the title takes the 11 start margin.
        if (isRtl) {
            addView(imgArrow, LayoutHelper.createLinearMargins(16, 16, Gravity.CENTER_VERTICAL, space, 0, 3, 0));
            addView(tvTitle, LayoutHelper.createLinearMargins(LinearLayout.LayoutParams.WRAP_CONTENT, 16, Gravity.CENTER_VERTICAL, 0, 0, (null != primaryView ? 3 : space), 0));
            if (null != primaryView) {
                addView((ImageView) primaryView, LayoutHelper.createLinearMargins(16, 16, Gravity.CENTER_VERTICAL, 0, 0, space, 0));
            }
        } else {
            if (null != primaryView) {
                addView((ImageView) primaryView, LayoutHelper.createLinearMargins(16, 16, Gravity.CENTER_VERTICAL, space, 0, 3, 0));
            }
            addView(tvTitle, LayoutHelper.createLinearMargins(LinearLayout.LayoutParams.WRAP_CONTENT, 16, Gravity.CENTER_VERTICAL, null == primaryView ? space : 0, 0, 3, 0));
            addView(imgArrow, LayoutHelper.createLinearMargins(16, 16, Gravity.CENTER_VERTICAL, 0, 0, space, 0));
        }

        int background = j6_2.w0(j6_2.i6, resourcesProvider);
        final y_2 shadowDrawable = j6_2.a0(background, 16, 16);
        final m6_2 rc = q6_2.M(j6_2.i6);

        setBackground(shadowDrawable);
        q6_2.k(this, shadowDrawable, null, rc, resourcesProvider);
        // Clickable so the row receives presses for its shadow background.
        setClickable(true);
    }

    /**
     * mode takes sectionIndex as given, so the draw and measure overrides also branch on that
     * value. Case 2 builds a y6_2 over a star background. Any other value builds a round g9_2
     * avatar (radius g0_2.L(50), size 100) over a star background. Both add the same title and
     * body texts below.
     */
    public CardLayout(int sectionIndex, Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.mode = sectionIndex;

        switch (sectionIndex) {
            case 2: {
                setOrientation(LinearLayout.VERTICAL);

                FrameLayout starWrapper = new FrameLayout(context);
                starWrapper.setClipChildren(false);
                starWrapper.setClipToPadding(false);

                StarsBackgroundView starsView = new StarsBackgroundView(context, 70, 0, 1);
                starWrapper.addView(starsView, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // The star view is passed to the y6_2 so the two animate together inside the
                // unclipped wrapper.
                y6_2 startView = (y6_2) (primaryView = new y6_2(170, context, false));
                startView.setStarParticlesView(starsView);
                starWrapper.addView(startView, LayoutHelper.createFrameMargins(170, 170, Gravity.CENTER, 0, 32, 0, 24));
                startView.setPaused(false);

                addView(starWrapper, LayoutHelper.createFrame(180, LinearLayout.LayoutParams.MATCH_PARENT));

                TextView firstTextView = (TextView) (secondaryView = new TextView(context));
                TextStyles.applyStyle(firstTextView, 1, 20.0F);
                int j5 = j6_2.j5;
                q6_2.U(firstTextView, j5, resourcesProvider);
                firstTextView.setGravity(Gravity.CENTER);
                addView(firstTextView, LayoutHelper.createLinearMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 2, 0, 0));

                TextView secondTextView = (TextView) (source = new TextView(context));
                secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                q6_2.U(secondTextView, j5, resourcesProvider);
                secondTextView.setGravity(Gravity.CENTER);
                addView(secondTextView, LayoutHelper.createLinearMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 9, 0, 18));

                break;
            }

            default: {
                setOrientation(LinearLayout.VERTICAL);

                ViewGroup avatarWrapper = new FrameLayout(context);
                avatarWrapper.setClipChildren(false);
                avatarWrapper.setClipToPadding(false);
                avatarWrapper.addView(new StarsBackgroundView(context, 70, 0, 0), LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                g9_2 avatarView = (g9_2) (primaryView = new g9_2(context));
                avatarView.setRoundRadius(g0_2.L(50));
                avatarWrapper.addView(avatarView, LayoutHelper.createFrameMargins(100, 100, Gravity.CENTER, 0, 32, 0, 24));

                addView(avatarWrapper, LayoutHelper.createFrame(150, LinearLayout.LayoutParams.MATCH_PARENT));

                TextView firstTextView = (TextView) (secondaryView = new TextView(context));
                TextStyles.applyStyle(firstTextView, 1, 20.0F);
                int j5 = j6_2.j5;
                q6_2.U(firstTextView, j5, resourcesProvider);
                firstTextView.setGravity(Gravity.CENTER);
                addView(firstTextView, LayoutHelper.createLinearMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 2, 0, 0));

                // Unlike case 2, the body here is an n70 styled with j6_2.Uc, stored in source and
                // used as a TextView.
                TextView secondTextView = (TextView) (source = new n70(context, resourcesProvider));
                q6_2.G(secondTextView, j6_2.Uc, resourcesProvider);
                secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                q6_2.U(secondTextView, j5, resourcesProvider);
                secondTextView.setGravity(Gravity.CENTER);
                addView(secondTextView, LayoutHelper.createLinearMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 9, 0, 18));

                break;
            }
        }
    }


    /**
     * Mode 1: the container's particlesEnabled flag gates the particle drawing. The
     * ParticlesDrawable itself is created lazily on the first enabled draw.
     */
    public CardLayout(EffectContainer tabsContainer, Context context) {
        super(context);
        mode = 1;
        source = tabsContainer;
        secondaryView = new Path();
    }


    /**
     * Particles are drawn before super.dispatchDraw, so children render on top of them.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        switch (mode) {
            case 1: {
                Path clipPath = (Path) secondaryView;
                EffectContainer container = (EffectContainer) source;

                // With particles disabled, nothing extra is drawn and no invalidate is scheduled,
                // so the animation stops until a redraw occurs after the flag turns on again.
                if (!container.particlesEnabled) break;

                // rewind clears the reused Path so rounded rects don't pile up across frames.
                clipPath.rewind();
                // g0_2.P is a shared RectF, so it is set again each frame before use.
                RectF rect = g0_2.P;
                rect.set(0, 0, getWidth(), getHeight());

                float r = g0_2.L(13);
                clipPath.addRoundRect(rect, r, r, Path.Direction.CW);

                canvas.save();
                canvas.clipPath(clipPath);

                // Created on the first enabled frame and kept. Area, speed and init are reapplied
                // every frame, so size changes are picked up.
                if (null == primaryView) {
                    primaryView = new ParticlesDrawable(1, 250);
                }

                ((ParticlesDrawable) primaryView).setArea(0, 0, getWidth() , getHeight());
                ((ParticlesDrawable) primaryView).speed = 30.0F;
                ((ParticlesDrawable) primaryView).init();
                ((ParticlesDrawable) primaryView).drawParticles(canvas, 0xFFFFFFFF, 0.85f);
                // keeps the particles animating
                invalidate();
                // Restoring before super.dispatchDraw keeps the rounded clip off the children.
                canvas.restore();
                break;
            }
        }

        super.dispatchDraw(canvas);
    }


    /**
     * Only mode 5 draws here. It depends on setWillNotDraw(false) from its constructor.
     */
    @Override
    public void onDraw(Canvas canvas) {
        switch (mode) {
            case 5: {
                RectF rect = (RectF) primaryView;
                Paint paint = (Paint) secondaryView;
                rp container = (rp) source;

                // Color is read from the theme each frame via the rp's e0 provider, so theme
                // switches show on the next draw.
                paint.setColor(j6_2.w0(j6_2.i5, container.e0));
                final float leftPadding = g0_2.L(13);
                // The pill starts g0_2.L(13) left of the first tab's left edge and tracks it as
                // that tab moves.
                int minX = container.F[0].getLeft() - (int) leftPadding;
                // With G hidden the width is g0_2.L(91). With G visible at alpha 0.5 it grows by
                // half of g0_2.L(25), truncated to int, so the pill widens smoothly as G fades in.
                int width = g0_2.L(91) + (container.G.getVisibility() == View.VISIBLE ? (int) (g0_2.L(25) * container.G.getAlpha()) : 0);
                // The vertical extent is fixed, from g0_2.L(5) to g0_2.L(37), with corner radius
                // g0_2.L(16).
                rect.set(minX, g0_2.L(5), minX + width, g0_2.L(37));
                canvas.drawRoundRect(rect, g0_2.L(16), g0_2.L(16), paint);
                break;
            }

            default: {
                super.onDraw(canvas);
                break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mode) {
            case 4: {
                // Mode 4 ignores the parent's height spec and measures at exactly g0_2.L(32), the
                // height of the row built by its constructor.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(g0_2.L(32), MeasureSpec.EXACTLY));
                break;
            }
            default: {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
