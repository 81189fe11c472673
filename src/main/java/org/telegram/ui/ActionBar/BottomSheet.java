package org.telegram.ui.ActionBar;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.CubicBezierInterpolator;

/**
 * A dialog that rises from the bottom edge over the dimmed screen. Its panel,
 * {@link #containerView}, holds {@link #customView} when one is set; a tap on the dimmed part or
 * back closes it.
 */
public class BottomSheet extends Dialog {
    /** The widest a sheet gets unless it is full width. */
    public static final int MAX_WIDTH_DP = 640;

    /** The kind its maker gave; 1, the only kind this app makes, is a sheet over the bottom of the screen. */
    public final int type;
    public ThemeDelegate resourcesProvider;
    /** Obfuscated name of {@link #resourcesProvider}, as the sheet got it. */
    public final ThemeDelegate J0;
    /** The window's root, as large as the screen. */
    public final FrameLayout screenView;
    /** The sheet's panel at the bottom of {@link #screenView}. */
    public ViewGroup containerView;
    /** The content shown in the panel; set it before {@link #show()}. */
    public View customView;
    /** How far the panel's background is inset from its sides, in pixels. */
    public int backgroundPaddingLeft;
    /** How dark the screen behind the sheet gets, from 0 to 1. */
    public float dimAlpha = 0.5f;
    /** The theme key of the panel's colour. */
    public int backgroundColorKey = Theme.key_dialogBackground;
    /** The colour of the navigation bar under the sheet, as last set. */
    public int currentColor;
    /** Whether the panel paints the navigation bar area under it in {@link #currentColor}. */
    public boolean drawNavigationBar;
    /** Whether the content gets a gap above it. */
    public boolean applyTopPadding = true;
    /** Whether the content is kept clear of the navigation bar. */
    public boolean applyBottomPadding = true;
    /** Whether the panel glides to its new place when the window resizes, as when the keyboard opens. */
    public boolean smoothKeyboardAnimationEnabled = true;

    private final boolean needFocus;
    private final ShapeDrawable panelBackground;
    private final Paint navigationBarPaint = new Paint();
    private boolean fullWidth;
    private boolean editing;
    private Runnable dismissListener;

    /** {@code needFocus}: the sheet takes the keyboard's input from the start. */
    public BottomSheet(int type, Context context, ThemeDelegate resourcesProvider, boolean needFocus) {
        super(context);
        this.type = type;
        this.resourcesProvider = resourcesProvider;
        this.J0 = resourcesProvider;
        this.needFocus = needFocus;
        screenView = new k2_2(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                drawUnderSheet(canvas);
                if (drawNavigationBar && containerView.getVisibility() == VISIBLE) {
                    navigationBarPaint.setColor(currentColor);
                    canvas.drawRect(containerView.getX(), getHeight() - AndroidUtilities.navigationBarHeight,
                            containerView.getX() + containerView.getWidth(), getHeight(), navigationBarPaint);
                }
                super.dispatchDraw(canvas);
            }

            private float downY;

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && (event.getY() < containerView.getY() || event.getX() < containerView.getX()
                        || event.getX() > containerView.getX() + containerView.getWidth()) && canDismissOnTouch(event)) {
                    dismiss();
                }
                return true;
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > AndroidUtilities.dp(48)
                        && canSwipeToDismiss() && !canScrollUpAt(containerView, event.getX() - containerView.getX(), downY - containerView.getY())) {
                    dismiss();
                    return true;
                }
                return false;
            }
        };
        screenView.setWillNotDraw(false);
        int radius = AndroidUtilities.dp(16);
        panelBackground = Theme.createTopBottomRoundRectDrawable(radius, 0, Theme.getColor(backgroundColorKey, resourcesProvider));
        containerView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                if (!fullWidth) {
                    width = Math.min(width, AndroidUtilities.dp(MAX_WIDTH_DP));
                }
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        containerView.setBackground(panelBackground);
        containerView.setClickable(true);
        currentColor = Theme.getColor(backgroundColorKey, resourcesProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAlpha);
        applyInputMode();
        if (customView != null && customView.getParent() == null) {
            int top = applyTopPadding ? AndroidUtilities.dp(8) : 0;
            int bottom = applyBottomPadding ? AndroidUtilities.navigationBarHeight : 0;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = top;
            params.bottomMargin = bottom;
            containerView.addView(customView, params);
        }
        if (containerView.getParent() == null) {
            screenView.addView(containerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        if (smoothKeyboardAnimationEnabled) {
            LayoutTransition transition = new LayoutTransition();
            transition.enableTransitionType(LayoutTransition.CHANGING);
            screenView.setLayoutTransition(transition);
        }
        setContentView(screenView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Ties the sheet to {@code fragment}: it becomes the screen's dialog and closes with it. */
    public void makeAttached(BaseFragment fragment) {
        fragment.setVisibleDialog(this);
    }

    /** Shows the sheet; the panel slides up from the bottom edge. */
    @Override
    public void show() {
        super.show();
        containerView.setTranslationY(AndroidUtilities.dp(300));
        containerView.setAlpha(0f);
        containerView.animate().translationY(0).alpha(1f).setDuration(250).setInterpolator(CubicBezierInterpolator.DEFAULT).start();
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        containerView.animate().cancel();
        super.dismiss();
        if (wasShowing) {
            onClosed();
        }
        if (wasShowing && dismissListener != null) {
            dismissListener.run();
        }
    }

    /** Whether a drag down on the panel, where nothing under the finger scrolls up, closes the sheet. */
    public boolean canSwipeToDismiss() {
        return true;
    }

    /** Whether a tap on the dimmed screen ({@code event}) closes the sheet. */
    public boolean canDismissOnTouch(MotionEvent event) {
        return true;
    }

    /** Whether {@code view}, or a view of it under the point (x, y) in its own pixels, can scroll up. */
    private static boolean canScrollUpAt(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                float cx = x - child.getLeft() - child.getTranslationX();
                float cy = y - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollUpAt(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Called once the sheet, having been shown, is closed. */
    public void onClosed() {
    }

    /** Runs {@code listener} once the sheet is closed. */
    public void setDismissListener(Runnable listener) {
        dismissListener = listener;
    }

    /** While editing, the sheet takes the keyboard's input and the window shrinks above the keyboard. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        if (getWindow() != null) {
            applyInputMode();
        }
    }

    public void A0(boolean editing) {
        setEditing(editing);
    }

    private void applyInputMode() {
        Window window = getWindow();
        if (needFocus || editing) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /** Whether the panel spans the whole width of wide screens too. */
    /** The sheet spans the screen's whole width. */
    public void setFullWidth() {
        setFullWidth(true);
    }

    public void setFullWidth(boolean value) {
        fullWidth = value;
        containerView.requestLayout();
    }

    /** Colours the panel. */
    public void setBackgroundColor(int color) {
        panelBackground.getPaint().setColor(color);
        panelBackground.invalidateSelf();
    }

    public void v0(int color) {
        setBackgroundColor(color);
    }

    /** Colours the navigation bar under the sheet. */
    public void setNavBarColor(int color) {
        currentColor = color;
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(color);
        }
        screenView.invalidate();
    }

    /** Paints the navigation bar area under the panel in the panel's colour. */
    public void fixNavigationBar() {
        fixNavBarColor(Theme.getColor(backgroundColorKey, resourcesProvider));
    }

    /** Paints the navigation bar area under the panel in {@code color}. */
    public void fixNavBarColor(int color) {
        drawNavigationBar = true;
        setNavBarColor(color);
    }

    /** The panel's colour, as the screen around it changes colour. */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    /** The colour of the navigation bar under the sheet, set with the panel's colour. */
    public void setAccentColor(int color) {
        setNavBarColor(color);
    }

    /** Applies the theme's colour of {@link #backgroundColorKey} to the panel again. */
    public void refreshValue() {
        setPrimaryColor(Theme.getColor(backgroundColorKey, resourcesProvider));
    }

    /** Draws on the screen under the panel, before the panel; nothing by default. */
    public void drawUnderSheet(Canvas canvas) {
    }
}
