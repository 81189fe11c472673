package org.telegram.ui.Wallet;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.pelnerio.android.R;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DeviceUtils;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.PageConstants;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ViewFactory;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.FlipListener;
import org.telegram.messenger.QrEncoder;
import app.qrscan.TextureState;
import styles.QrStyle;
import textures.QrTextureView;
import layout.LayoutHelper;
import views.ViewPressEffect;

public final class WalletCardView extends FrameLayout {

    public final TextView copyButton;
    public final FrameLayout backFace;
    public final FrameLayout flipCard;
    public final FrameLayout frontFace;
    public boolean flipped;
    public CardContentView cardContent;
    public boolean animating;
    public ValueAnimator flipAnimator;
    /** Runs when the QR code or Copy is tapped; the receive sheet copies the address. */
    public Runnable onAddressClick;

    public WalletCardView(Context context, String walletAddress) {
        super(context);


        CardBackgroundView background = new CardBackgroundView(context, walletAddress);
        addView(background, LayoutHelper.createFrame(-1, -1, Gravity.CENTER));

        flipCard = new FrameLayout(context);
        flipCard.setBackground(Theme.createRoundDrawable(AndroidUtilities.dp(20), Color.WHITE));
        // A large camera distance flattens the perspective of the Y-axis rotation, so the card
        // does not distort heavily mid-flip.
        flipCard.setCameraDistance(AndroidUtilities.dp(8000));
        addView(flipCard, LayoutHelper.createFrame(212, 244, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 22, 0, 0));


        frontFace = new FrameLayout(context);
        flipCard.addView(frontFace, LayoutHelper.createFrame(-1.0F, -1));

        FrameLayout qrContainer = new FrameLayout(context);
        frontFace.addView(qrContainer, LayoutHelper.createFrame(164, 164, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 24, 0, 0));

        String transferUri = "ton://transfer/".concat(walletAddress);
        TextureState qrTextureState = QrEncoder.encode(transferUri, 768, QrStyle.DEFAULT, 1.0F, new ColorDrawable(0));
        QrTextureView qrTexture = new QrTextureView(context, qrTextureState);
        qrContainer.addView(qrTexture, LayoutHelper.createFrame(-1.0F, -1));

        float logoFraction;
        // A null QR state yields fraction 0, which skips adding any logo. Otherwise the logo width
        // is endIndex over mediaWidth of the rendered QR, e.g. 192/768 = 0.25.
        if (qrTextureState == null) {
            logoFraction = 0.0F;
        } else {
            logoFraction = ((float) qrTextureState.endIndex) / qrTextureState.mediaWidth;
        }

        if (logoFraction > 0) {
            boolean glSupported = false;

            // The animated logo needs OpenGL ES 3.0
            if (PageConstants.getQuality() != 0 && !DeviceUtils.isRestricted()) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    ConfigurationInfo configInfo = activityManager.getDeviceConfigurationInfo();
                    glSupported = configInfo.reqGlEsVersion >= 0x30000;
                }
            }

            if (glSupported) {
                // The GL logo is 1.35 times larger than the image fallback: with fraction 0.25,
                // round(164 × 0.25 × 1.35) = 55, versus round(164 × 0.25) = 41 for the image.
                int logoSize = Math.round(164.0F * logoFraction * 1.35F);
                GlCardView glLogo = new GlCardView(context);
                qrContainer.addView(glLogo, LayoutHelper.createFrame(logoSize, logoSize, Gravity.CENTER));
            } else {
                ImageView logoImage = new ImageView(context);
                logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
                logoImage.setImageResource(R.drawable.mini_gram_72);
                int logoSize2 = Math.round(164.0F * logoFraction);
                qrContainer.addView(logoImage, LayoutHelper.createFrame(logoSize2, logoSize2, Gravity.CENTER));
            }
        }

        copyButton = new TextView(context);
        copyButton.setText(LocaleController.getString(2131742955, null));
        copyButton.setTextColor(-15556886);
        copyButton.setTextSize(1, 14.0F);
        copyButton.setGravity(17);
        copyButton.setCompoundDrawablePadding(AndroidUtilities.dp(4));
        copyButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        copyButton.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(12), 0);

        int btnBg = AndroidUtilities.dp(18);
        // Same fully rounded selector as the back-face button, with an 18 dp radius on all four
        // corners.
        copyButton.setBackground(Theme.createRoundSelectorDrawable(btnBg, btnBg, btnBg, btnBg, -984578, -1903620, -1903620));

        Drawable copyIcon = DorveNoViewUtils.getTintedDrawable(context, R.drawable.wallet_copy);
        copyIcon.setColorFilter(new PorterDuffColorFilter(-15556886, PorterDuff.Mode.SRC_IN));
        copyIcon.setBounds(0, 0, AndroidUtilities.dp(14), AndroidUtilities.dp(14));
        copyButton.setCompoundDrawables(copyIcon, null, null, null);

        ViewPressEffect.apply(copyButton);
        // Sits 202 below the card top, the same offset as the back button, so each face keeps its
        // button in one place.
        frontFace.addView(copyButton, LayoutHelper.createFrame(-2, 28, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 202, 0, 0));

        backFace = new FrameLayout(context);
        // The back face starts hidden and pre-rotated by 180 degrees; when the card reaches 180,
        // the two rotations cancel, so the address reads unmirrored.
        backFace.setVisibility(View.INVISIBLE);
        backFace.setRotationY(180.0F);
        flipCard.addView(backFace, LayoutHelper.createFrame(-1.0F, -1));

        // Address shown in groups of four characters, three groups per line, every second group greyed
        String unformattedAddr = walletAddress.replace(" ", "");
        SpannableStringBuilder formattedBuilder = new SpannableStringBuilder();
        int groupCount = 0;
        int charPos = 0;

        // Spaces are stripped first, so the input's own spacing never affects grouping. The final
        // group may be shorter than four, and an empty address gives empty text. Example:
        // ABCDEFGHIJ becomes "ABCD EFGH IJ" with EFGH grey, and the fourth group starts a new line
        // because 3 % 3 is 0.
        while (charPos < unformattedAddr.length()) {
            if (groupCount > 0) {
                char separator = (groupCount % 3 == 0) ? '\n' : ' ';
                formattedBuilder.append(separator);
            }
            int groupStart = formattedBuilder.length();
            int groupEnd = Math.min(charPos + 4, unformattedAddr.length());
            formattedBuilder.append((CharSequence) unformattedAddr, charPos, groupEnd);
            // Odd group indexes get the grey span. It is set after appending, so it covers exactly
            // that group's range, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so separators added
            // later at its edges stay uncolored.
            if ((groupCount & 1) != 0) {
                formattedBuilder.setSpan(new ForegroundColorSpan(-7434605), groupStart, formattedBuilder.length(), 33);
            }
            ++groupCount;
            charPos += 4;
        }

        TextView addressText = new TextView(context);
        addressText.setText(formattedBuilder);
        addressText.setTextColor(-16777216);
        addressText.setTextSize(1, 18.0F);
        addressText.setTypeface(WalletFragment.getMonoTypeface(context));
        addressText.setGravity(17);
        addressText.setIncludeFontPadding(false);
        // Four lines of three four-character groups fit a 48-character address.
        addressText.setMaxLines(4);
        addressText.setLineSpacing(0.0F, 1.0F);
        FrameLayout.LayoutParams addressParams = LayoutHelper.createFrame(-1, 112.0F, Gravity.FILL_HORIZONTAL | Gravity.TOP, 8.0F, 32.0F, 8.0F, 0.0F);
        // addLabel takes the address view and its params and returns a TextView, which is styled
        // below as the label; that label is then passed to the next addLabel call the same way.
        TextView walletLabel = ViewFactory.addLabel(backFace, addressText, addressParams, context);

        walletLabel.setText(LocaleController.getString(2131743003, null));
        walletLabel.setTextColor(-15556886);
        walletLabel.setTextSize(1, 14.0F);
        walletLabel.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        walletLabel.setGravity(17);
        walletLabel.setCompoundDrawablePadding(AndroidUtilities.dp(3));
        // mutate() gives this drawable its own state, so the color filter does not tint other
        // users of the same resource.
        Drawable checkIcon = context.getResources().getDrawable(R.drawable.msg_text_check).mutate();
        checkIcon.setColorFilter(new PorterDuffColorFilter(-15556886, PorterDuff.Mode.SRC_IN));
        checkIcon.setBounds(0, 0, AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        walletLabel.setCompoundDrawables(checkIcon, null, null, null);

        FrameLayout.LayoutParams labelParams = LayoutHelper.createFrame(-2, 28, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0.0F, 149.0F, 0.0F, 0.0F);
        TextView backButton = ViewFactory.addLabel(backFace, walletLabel, labelParams, context);

        backButton.setText(LocaleController.getString(2131742816, null));
        backButton.setTextColor(-15556886);
        backButton.setTextSize(1, 14.0F);
        backButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        backButton.setGravity(17);
        backButton.setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
        int backBtnRadius = AndroidUtilities.dp(18);
        backButton.setBackground(Theme.createRoundSelectorDrawable(backBtnRadius, backBtnRadius, backBtnRadius, backBtnRadius, -984578, -1903620, -1903620));
        ViewPressEffect.apply(backButton);

        FrameLayout.LayoutParams backParams = LayoutHelper.createFrame(-2, 28, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0.0F, 202.0F, 0.0F, 0.0F);
        backFace.addView(backButton, backParams);

        // The QR area and Copy share one listener, so both taps reach the same action; the back
        // button gets its own listener with a different code.
        View.OnClickListener flipClickListener = new CardClickListener(this, 0);
        qrContainer.setOnClickListener(flipClickListener);
        copyButton.setOnClickListener(flipClickListener);
        backButton.setOnClickListener(new CardClickListener(this, 1));
    }

    /**
     * Does nothing when the card is already in the requested state or a flip is running, so a tap
     * during the 420 ms animation is dropped. animating stays true until something clears it,
     * blocking every later flip until then.
     */
    public final void setFlipped(boolean flip) {
        if (this.flipped != flip && !animating) {
            animating = true;
            this.flipped = flip;
            View card = flipCard;
            // Layer type 2 is a hardware layer, letting the rotation render from a cached texture
            // while it animates.
            card.setLayerType(2, null);

            // Starts from the current rotation rather than a fixed value, heading to 180 for the
            // back face or to 0 for the front.
            flipAnimator = ValueAnimator.ofFloat(card.getRotationY(), flip ? 180.0F : 0.0F);
            flipAnimator.setDuration(420L);
            flipAnimator.setInterpolator(Interpolators.decelerate);
            flipAnimator.addUpdateListener(new FlipUpdateListener(this, 2));
            flipAnimator.addListener(new FlipListener(this, 6));
            flipAnimator.start();
        }
    }
}
