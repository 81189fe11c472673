package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.CardOverlayLayout;
import org.telegram.ui.Components.BalanceTextView;

/**
 * The wallet home's balance card: a gradient card with the balance, its fiat value, the card
 * number (the address) and the holder's name. It tilts with the device and with the list's
 * overscroll, and can hand the matrix of its balance to the overlay that takes the balance over
 * while the card scrolls away.
 */
public class FragmentCardView extends FrameLayout implements SensorEventListener {
    private static final float CARD_RATIO = 0.63F;

    public final WalletFragment fragment;
    /** The card's face; it carries the tilt. */
    public final FrameLayout frontView;
    /** Holds {@link #contentView}, which the fragment takes out and puts back. */
    public final FrameLayout contentHolder;
    public final FrameLayout contentView;
    public final LinearLayout contentInner;
    public final FrameLayout.LayoutParams contentParams = LayoutHelper.createFrame(-1.0F, -1);
    /** The balance's matrix in card coordinates, while the balance is drawn by the overlay. */
    public final Matrix contentMatrix = new Matrix();
    public final Matrix concatMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public boolean hasContentMatrix;
    /** The card's sticker style, when one is set: colour stops and tints that its buttons follow. */
    public float[] gradient;

    private final LinearLayout balanceLayout;
    private final BalanceTextView balanceView;
    private final BalanceTextView usdBalanceView;
    private final TextView numberView;
    private final TextView holderView;
    private final TextView diamondView;
    private final Matrix walkMatrix = new Matrix();
    private Runnable onFrontContentPresented;
    private float additionalTilt;
    private float gyroscopeWeight = 1.0F;
    private float sensorTiltX;
    private float sensorTiltY;
    private boolean sensorRegistered;

    public FragmentCardView(WalletFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        setClipChildren(false);
        frontView = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0xFF2C6BE8, 0xFF1A3F9E});
        background.setCornerRadius(AndroidUtilities.dp(20.0F));
        frontView.setBackground(background);
        addView(frontView, LayoutHelper.createFrame(-1.0F, -1));
        contentHolder = new FrameLayout(context);
        frontView.addView(contentHolder, LayoutHelper.createFrame(-1.0F, -1));
        contentView = new FrameLayout(context);
        contentHolder.addView(contentView, contentParams);
        contentInner = new LinearLayout(context);
        contentInner.setOrientation(LinearLayout.VERTICAL);
        contentInner.setPadding(AndroidUtilities.dp(20.0F), AndroidUtilities.dp(18.0F), AndroidUtilities.dp(20.0F), AndroidUtilities.dp(16.0F));
        contentView.addView(contentInner, LayoutHelper.createFrame(-1.0F, -1));

        balanceLayout = new LinearLayout(context);
        balanceLayout.setOrientation(LinearLayout.VERTICAL);
        balanceView = new BalanceTextView(context);
        balanceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0F);
        balanceView.setTypeface(AndroidUtilities.getBoldTypeface());
        balanceView.setTextColor(0xFFFFFFFF);
        balanceView.setSingleLine(true);
        balanceLayout.addView(balanceView, LayoutHelper.createLinear(-2, -2));
        usdBalanceView = new BalanceTextView(context);
        usdBalanceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        usdBalanceView.setSingleLine(true);
        balanceLayout.addView(usdBalanceView, LayoutHelper.createLinear(-2, -2));
        contentInner.addView(balanceLayout, LayoutHelper.createLinear(-2, -2));

        View spacer = new View(context);
        contentInner.addView(spacer, LayoutHelper.createLinear(-1, 0, 1.0F, 0, 0, 0, 0, 0));
        numberView = cardText(context, 15.0F);
        numberView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        contentInner.addView(numberView, LayoutHelper.createLinear(-1, -2));
        holderView = cardText(context, 13.0F);
        contentInner.addView(holderView, LayoutHelper.createLinear(-1, -2));
        diamondView = cardText(context, 18.0F);
        diamondView.setText("\u25C6");
        contentView.addView(diamondView, LayoutHelper.createFrameMargins(-2, -2.0F, 53, 0.0F, 16.0F, 20.0F, 0.0F));
    }

    private static TextView cardText(Context context, float size) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        view.setTextColor(0xD9FFFFFF);
        view.setSingleLine(true);
        view.setTypeface(WalletFragment.getMonoTypeface(context));
        return view;
    }

    /** Adds to {@code matrix} the transforms from {@code view}'s coordinates up to the window's. */
    private void toWindow(View view, Matrix matrix) {
        while (view != null) {
            View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
            walkMatrix.set(view.getMatrix());
            walkMatrix.postTranslate(view.getLeft() - (parent != null ? parent.getScrollX() : 0), view.getTop() - (parent != null ? parent.getScrollY() : 0));
            matrix.postConcat(walkMatrix);
            view = parent;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The card keeps its proportions: as wide as it may be, 0.63 of that high.
        int width = MeasureSpec.getSize(widthMeasureSpec) - AndroidUtilities.dp(32.0F);
        int height = Math.round(width * CARD_RATIO);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable presented = onFrontContentPresented;
        if (presented != null) {
            onFrontContentPresented = null;
            presented.run();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSensor();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sensorRegistered) {
            sensorRegistered = false;
            ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        }
    }

    /** Listens to the device's tilt while it has a weight and the card is shown. */
    private void updateSensor() {
        boolean want = gyroscopeWeight > 0 && isAttachedToWindow();
        if (want == sensorRegistered) {
            return;
        }
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager != null ? manager.getDefaultSensor(Sensor.TYPE_GRAVITY) : null;
        if (want && sensor != null) {
            sensorRegistered = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        } else if (!want && manager != null) {
            manager.unregisterListener(this);
            sensorRegistered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Gravity along x and y, at most 9.81, becomes up to 8 degrees of tilt.
        sensorTiltY = Math.max(-8.0F, Math.min(8.0F, event.values[0] / 9.81F * 8.0F));
        sensorTiltX = Math.max(-8.0F, Math.min(8.0F, (event.values[1] - 6.0F) / 9.81F * 8.0F));
        applyTilt();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void applyTilt() {
        frontView.setPivotX(frontView.getWidth() / 2.0F);
        frontView.setPivotY(0.0F);
        frontView.setRotationX(additionalTilt + sensorTiltX * gyroscopeWeight);
        frontView.setRotationY(sensorTiltY * gyroscopeWeight);
    }

    /** Extra tilt about the top edge, in degrees, from overscroll and collapse. */
    public void setAdditionalTilt(float degrees) {
        additionalTilt = degrees;
        applyTilt();
    }

    /** How much the device's tilt moves the card, 0..1. */
    public void setUseGyroscope(float weight) {
        gyroscopeWeight = weight;
        updateSensor();
        applyTilt();
    }

    /** How far the balance has moved into the title (0..1); the card's own texts fade by as much. */
    public void setCollapse(float progress, float titleWidth) {
        float alpha = 1.0F - progress;
        numberView.setAlpha(alpha);
        holderView.setAlpha(alpha);
        diamondView.setAlpha(alpha);
    }

    public void setDiamondOnCard(boolean show) {
        diamondView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCardOnClickListener(View.OnClickListener listener) {
        frontView.setOnClickListener(listener);
    }

    /** The balance in TON, from nanotons. */
    public static String formatBalance(long nanotons) {
        return WalletController.formatAmount(nanotons, false);
    }

    public void setCardHolder(String holder) {
        holderView.setText(holder);
    }

    public void setCardNumber(String number) {
        numberView.setText(number);
    }

    public void setOnFrontContentPresented(Runnable runnable) {
        onFrontContentPresented = runnable;
    }

    public float[] getStickerStyle() {
        return gradient;
    }

    public LinearLayout getBalanceLayout() {
        return balanceLayout;
    }

    public BalanceTextView getBalanceView() {
        return balanceView;
    }

    public BalanceTextView getUsdBalanceView() {
        return usdBalanceView;
    }

    /**
     * The matrix that takes a point of the card's content (where the balance sits on the card) to
     * the overlay's coordinates, through every transform between them. False while the card or
     * the overlay is not attached.
     */
    public boolean computeBalanceMatrix(CardOverlayLayout overlay, Matrix matrix) {
        if (overlay == null || !isAttachedToWindow() || !overlay.isAttachedToWindow()) {
            return false;
        }
        matrix.reset();
        toWindow(contentInner, matrix);
        Matrix toOverlay = new Matrix();
        toWindow(overlay, toOverlay);
        if (!toOverlay.invert(toOverlay)) {
            return false;
        }
        matrix.postConcat(toOverlay);
        return true;
    }
}
