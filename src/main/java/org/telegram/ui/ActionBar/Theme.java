package org.telegram.ui.ActionBar;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextPaint;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.SelectorDrawable;
import org.telegram.ui.Cells.y_2;

/** The app's colours, looked up by key; a screen may hand its own through a {@link ThemeDelegate}. */
public class Theme {
    /** The default colour of each key; a key is an index into it. */
    private static int[] defaultColors = new int[64];
    private static int totalKeys;

    /** A new colour key whose default colour is {@code color}. */
    private static int key(int color) {
        if (totalKeys == defaultColors.length) {
            defaultColors = java.util.Arrays.copyOf(defaultColors, totalKeys * 2);
        }
        defaultColors[totalKeys] = color;
        return totalKeys++;
    }

    public static final int key_windowBackgroundWhite = key(0xffffffff);
    public static final int key_windowBackgroundWhiteBlackText = key(0xff222222);
    public static final int key_windowBackgroundWhiteGrayText = key(0xff8a8a8a);
    public static final int key_windowBackgroundWhiteLinkText = key(0xff2678b6);
    public static final int key_primaryText = key(0xff222222);
    public static final int key_secondaryText = key(0xff6d6d72);
    public static final int key_hintText = key(0xff979797);
    public static final int key_errorText = key(0xffd32f2f);
    public static final int key_dialogTextBlack = key(0xff222222);
    public static final int key_buttonText = key(0xffffffff);
    public static final int key_buttonBackground = key(0xff3a8ee6);
    public static final int key_windowBackground = key(0xfff0f2f5);
    public static final int key_cardBackground = key(0xffffffff);
    public static final int key_textBlack = key(0xff1c1c1e);
    public static final int key_textGray = key(0xff8a8a8e);
    public static final int key_textBlue = key(0xff2a87e8);
    public static final int key_accent = key(0xff2a87e8);
    public static final int key_link = key(0xff2a87e8);
    public static final int key_linkText = key(0xff2678b6);
    public static final int key_listSelector = key(0x14000000);
    public static final int key_bubbleBackground = key(0xffe9eef3);
    public static final int key_sheetBackground = key(0xffffffff);
    public static final int key_sheetTitle = key(0xff1c1c1e);
    public static final int key_dialogBackground = key(0xffffffff);
    public static final int key_dialogTopBackground = key(0xff3a8ee6);
    public static final int key_windowText = key(0xff222222);
    public static final int key_wallet_commentText = key(0xff1c1c1e);
    public static final int key_wallet_sentBadge = key(0xff4fae4e);
    public static final int key_bulletinBackground = key(0xe0333333);
    public static final int key_bulletinText = key(0xffffffff);
    /** Rich messages: the quote line, the links and the text of incoming and outgoing messages, and formulas. */
    public static final int key_quoteLine = key(0xff3a8ee6);
    public static final int key_linkIn = key(0xff2678b6);
    public static final int key_linkOut = key(0xff2a7fcf);
    public static final int key_textIn = key(0xff1c1c1e);
    public static final int key_textOut = key(0xff1c1c1e);
    public static final int key_mathText = key(0xff1c1c1e);
    /**
     * Audio blocks of incoming and outgoing messages: the play button's circle and icon (plain and
     * pressed), its download ring, the seek bar (track, loaded part, played part, pressed thumb)
     * and the duration text.
     */
    public static final int inLoaderColor = key(0xff72b5e8);
    public static final int outLoaderColor = key(0xff78c272);
    public static final int inLoaderSelectedColor = key(0xff65abe0);
    public static final int outLoaderSelectedColor = key(0xff6ab564);
    public static final int inMediaIconColor = key(0xffffffff);
    public static final int outMediaIconColor = key(0xffefffde);
    public static final int inMediaIconSelectedColor = key(0xffe1f1fa);
    public static final int outMediaIconSelectedColor = key(0xffe2f5dc);
    public static final int inAudioProgressColor = key(0xffffffff);
    public static final int outAudioProgressColor = key(0xffefffde);
    public static final int inAudioSeekbarColor = key(0xffe4eaf0);
    public static final int outAudioSeekbarColor = key(0xffbbe3ac);
    public static final int inAudioSeekbarCacheColor = key(0x3f9cabb8);
    public static final int outAudioSeekbarCacheColor = key(0x3f8fc77f);
    public static final int inAudioSeekbarFillColor = key(0xff72b5e8);
    public static final int outAudioSeekbarFillColor = key(0xff78c272);
    public static final int inAudioSeekbarSelectedColor = key(0xff5a9fd6);
    public static final int outAudioSeekbarSelectedColor = key(0xff5fae57);
    public static final int inAudioDurationColor = key(0xffa1aab3);
    public static final int outAudioDurationColor = key(0xff65b05b);
    /** The three-dot menu button of an incoming and an outgoing message's media block. */
    public static final int inMenuColor = key(0xffb6bdc5);
    public static final int outMenuColor = key(0xff91ce7e);
    /**
     * Document blocks of incoming and outgoing messages: the thumbnail's backing until it shows, the
     * file name and the size line; the round button over a thumbnail (circle, icon, ring) and the
     * one of a file without a thumbnail (circle and icon, plain and pressed, and its ring).
     */
    public static final int key_docThumbBackgroundIn = key(0xffe4eaf0);
    public static final int key_docThumbBackgroundOut = key(0xffd6ecc9);
    public static final int key_docTitleIn = key(0xff1c1c1e);
    public static final int key_docTitleOut = key(0xff1c1c1e);
    public static final int key_docSizeIn = key(0xff8a98a6);
    public static final int key_docSizeOut = key(0xff6aad5e);
    public static final int key_mediaCircle = key(0x66000000);
    public static final int key_mediaCirclePressed = key(0x7f000000);
    public static final int key_mediaIcon = key(0xffffffff);
    public static final int key_mediaIconPressed = key(0xffffffff);
    public static final int key_mediaProgress = key(0xffffffff);
    public static final int key_fileCircleIn = key(0xff72b5e8);
    public static final int key_fileCircleOut = key(0xff78c272);
    public static final int key_fileCirclePressedIn = key(0xff65abe0);
    public static final int key_fileCirclePressedOut = key(0xff6ab564);
    public static final int key_fileIconIn = key(0xffffffff);
    public static final int key_fileIconOut = key(0xffefffde);
    public static final int key_fileIconPressedIn = key(0xffe1f1fa);
    public static final int key_fileIconPressedOut = key(0xffe2f5dc);
    public static final int key_fileProgressIn = key(0xffffffff);
    public static final int key_fileProgressOut = key(0xffefffde);

    /** The keys above under the names the article viewer and chat callbacks use. */
    public static final int keyWindowBackground = key_windowBackgroundWhite;
    public static final int keySelector = key_listSelector;
    public static final int keyText = key_windowBackgroundWhiteBlackText;
    public static final int keyRadioChecked = key_accent;
    /** The ring of an unchecked radio button. */
    public static final int keyRadioBackground = key(0xffb3b3b3);

    /** Obfuscated names of the keys above. */
    public static final int d6 = key_windowBackgroundWhite;
    public static final int G6 = key_windowBackgroundWhiteBlackText;
    public static final int y6 = key_windowBackgroundWhiteGrayText;
    public static final int n6 = key_windowBackgroundWhiteLinkText;
    public static final int D6 = key_secondaryText;
    public static final int H6 = key_hintText;
    public static final int p7 = key_errorText;
    public static final int Gi = key_buttonText;
    public static final int Ci = key_buttonBackground;
    public static final int q7 = key_hintText;
    public static final int L5 = key_dialogTopBackground;
    /** The grey text and the link colour of info rows with an icon. */
    public static final int B6 = key_windowBackgroundWhiteGrayText;
    public static final int J6 = key_windowBackgroundWhiteLinkText;

    /** The grey panel of sheets that list cards, the grey text of dialogs, and the handle, buttons and accents of picker sheets. */
    public static final int key_dialogBackgroundGray = key(0xfff0f2f5);
    public static final int key_dialogTextGray = key(0xff8a8a8e);
    public static final int key_sheet_scrollUp = key(0xffe1e4e8);
    public static final int key_sheet_other = key(0xffc9cdd3);
    public static final int key_dialogButton = key(0xff2678b6);
    public static final int key_dialogButtonSelector = key(0x14000000);
    public static final int key_dialogTextBlue = key(0xff2a87e8);
    public static final int key_featuredStickers_addButtonPressed = key(0xff2a7fd8);
    public static final int a7 = key_dialogBackgroundGray;
    public static final int j5 = key_dialogTextBlack;
    public static final int r5 = key_dialogTextGray;
    public static final int h5 = key_dialogBackground;
    public static final int xj = key_sheet_scrollUp;
    public static final int Bj = key_sheet_other;
    public static final int E8 = key_dialogButton;
    /** The text of the rows of popup menus; {@code F8} is its obfuscated name. */
    public static final int key_actionBarDefaultSubmenuItem = key(0xff222222);
    public static final int F8 = key_actionBarDefaultSubmenuItem;
    public static final int G8 = key_dialogButtonSelector;
    public static final int i6 = key_dialogTextBlue;
    public static final int Ei = key_featuredStickers_addButtonPressed;

    /** Service messages over a chat's background (their text and their bubble), and a checkbox's check mark. */
    public static final int key_chat_serviceText = key(0xffffffff);
    public static final int key_chat_serviceBackground = key(0x66000000);
    public static final int key_chats_unreadCounter = key(0xff4ecc5e);
    public static final int key_checkboxCheck = key(0xffffffff);
    public static final int Wc = key_chat_serviceText;
    public static final int k7 = key_checkboxCheck;

    /** The keys that the community and wallet sheets name: their background, fade, bar and accent colours. */
    public static final int colorBackground = key_dialogBackground;
    public static final int colorFade = key_dialogBackground;
    public static final int colorActionBarIcons = key_dialogTextBlack;
    public static final int colorActionBarTitle = key_dialogTextBlack;
    /** The text colour of dialogs' own views. */
    public static final int textColorKey = key_dialogTextBlack;
    public static final int colorAccent = key_accent;
    /** The accent colour, under the name the country picker uses. */
    public static final int accentKey = key_accent;
    public static final int keySheetBackground = key_sheetBackground;
    public static final int i5 = key_dialogBackgroundGray;
    public static final int Uc = key_dialogTextBlue;

    /** The strip over a chat's messages (its title and close button), the close button of an in-app player, and list backgrounds under rows. */
    public static final int key_chat_topPanelTitle = key(0xff3a8ee6);
    public static final int key_chat_topPanelClose = key(0xff8b969b);
    public static final int key_inappPlayerClose = key(0xff8b969b);
    public static final int key_windowBackgroundGray = key(0xfff0f2f5);
    /** The colour key of a screen's window background. */
    public static final int windowBackgroundKey = key_windowBackgroundGray;
    /** The grey behind sections, under the name the country picker uses. */
    public static final int backgroundGrayKey = key_windowBackgroundGray;
    /** Red text and marks of things about to be removed. */
    public static final int key_text_RedRegular = key(0xffe05356);
    /** The search action bar: title, subtitle, buttons, search hint and clear icon; text selection in its field. */
    public static final int key_actionBarTitle = key(0xff1c1c1e);
    public static final int key_actionBarSubtitle = key(0xff8a8a8e);
    public static final int key_actionBarButton = key(0xff1c1c1e);
    public static final int key_actionBarSearchHint = key(0xff8a8a8e);
    public static final int key_actionBarClearIcon = key(0xff8a8a8e);
    public static final int key_textSelectionHighlight = key(0x402a87e8);
    public static final int key_textSelectionHandles = key(0xff2a87e8);
    /** The community rows: their grey second line and arrow, the names linked in it, and the badge's inner ring. */
    public static final int key_windowBackgroundWhiteGrayText2 = key(0xff8a8a8e);
    public static final int key_windowBackgroundWhiteBlueText = key(0xff3a8ee6);
    public static final int key_communityBadge = key(0xff3a8ee6);
    /** The attachment previews: a file's circle and its pressed shade, its icon and pressed icon, a file icon's label, a document's stand-in picture. */
    public static final int key_chat_inFileBackground = key(0xff4a97e6);
    public static final int key_chat_inFileBackgroundSelected = key(0xff3a86d6);
    public static final int key_chat_inFileIcon = key(0xffffffff);
    public static final int key_chat_inFileIconSelected = key(0xffeef4fb);
    public static final int key_files_iconText = key(0xffffffff);
    public static final int key_chat_documentPlaceholder = key(0xffd8dde3);
    /** A link preview's icon. */
    public static final int key_chat_linkPreviewIcon = key(0xff3a8ee6);
    public static final int We = key_chat_inFileBackground;
    public static final int Xe = key_chat_inFileBackgroundSelected;
    public static final int id = key_chat_inFileIcon;
    public static final int jd = key_chat_inFileIconSelected;
    public static final int pj = key_files_iconText;
    public static final int Zc = key_chat_documentPlaceholder;
    public static final int o7 = key_chat_linkPreviewIcon;
    /** A pill's selection indicator under a screen's own colours ({@code ui.style.ActionBarStyle}). */
    public static final int keyIndicator = key(0x1f3a8ee6);
    /** The shadow under a pill under a screen's own colours. */
    public static final int keyShadow = key(0x20000000);
    public static final int z6 = key_windowBackgroundWhiteGrayText2;
    public static final int Wl = key_windowBackgroundWhiteBlueText;
    public static final int kk = key_communityBadge;
    /** Premium headers: the two colours of the star icon's gradient, and the title. */
    public static final int key_premiumGradient1 = key(0xff6b93ff);
    public static final int key_premiumGradient2 = key(0xffb35df2);
    public static final int Ak = key_premiumGradient1;
    public static final int zk = key_premiumGradient2;
    public static final int v6 = key_windowBackgroundWhiteBlackText;
    /** States of an entry of the SMS job record: still being sent, sent. */
    public static final int key_windowBackgroundWhiteGreenText = key(0xff4fae4e);
    public static final int j8 = key_windowBackgroundWhiteBlueText;
    public static final int l8 = key_windowBackgroundWhiteGreenText;
    /** The shadow at the edge of a list section. */
    public static final int key_windowBackgroundGrayShadow = key(0xff000000);
    public static final int b7 = key_windowBackgroundGrayShadow;
    /** A radio button: its ring unchecked and checked. */
    public static final int g7 = keyRadioBackground;
    public static final int h7 = keyRadioChecked;
    /** The circle of a list's "add" row icon. */
    public static final int N6 = key_accent;
    /** Drawn behind a community's avatar at its size: the rounded backing that shows until the photo covers it. */
    public static final Drawable communityAvatarFrameDrawable = communityAvatarFrame();
    public static final Drawable S0 = communityAvatarFrameDrawable;

    private static Drawable communityAvatarFrame() {
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(AndroidUtilities.dp(11));
        frame.setColor(0x1f8a8a8e);
        return frame;
    }
    public static final int Te = key_chat_topPanelTitle;
    public static final int Re = key_chat_topPanelClose;
    public static final int x7 = key_inappPlayerClose;
    public static final int colorWindowBackground = key_windowBackgroundWhite;
    public static final int colorWindowBackgroundSecondary = key_windowBackgroundGray;

    /** The text of chat messages. */
    public static final TextPaint chat_msgTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public static final TextPaint X2 = chat_msgTextPaint;

    static {
        chat_msgTextPaint.setTextSize(16 * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The title of an audio block (performer and title), bold at 16dp. */
    public static final TextPaint audioTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    static {
        audioTitlePaint.setTextSize(AndroidUtilities.dp(16));
        audioTitlePaint.setTypeface(AndroidUtilities.bold());
    }

    /** The menu button of an incoming message's media block. */
    public static final Drawable inMenuDrawable = createMenuDrawable(getColor(inMenuColor));
    /** {@link #inMenuDrawable} under the name the document block uses. */
    public static final Drawable msgInMenuDrawable = inMenuDrawable;

    /** The app's shared drawables by name: "drawableMsgOutMenu" is the menu button of an outgoing message's media block. */
    private static final java.util.HashMap<String, Drawable> themeDrawables = new java.util.HashMap<>();

    /** A filled circle {@code size} pixels across in {@code color}. */
    public static Drawable L(int size, int color) {
        android.graphics.drawable.ShapeDrawable circle = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.OvalShape());
        circle.setIntrinsicWidth(size);
        circle.setIntrinsicHeight(size);
        circle.getPaint().setColor(color);
        return circle;
    }

    /** The drawable {@code resId} of the app, tinted in the colour of {@code key}. */
    public static Drawable Y0(android.content.Context context, int resId, int key) {
        Drawable drawable = context.getResources().getDrawable(resId).mutate();
        drawable.setColorFilter(new android.graphics.PorterDuffColorFilter(getColor(key), android.graphics.PorterDuff.Mode.MULTIPLY));
        return drawable;
    }

    /** {@link #getThemeDrawable} under the name the document block uses. */
    public static Drawable getThemedDrawable(String key) {
        return getThemeDrawable(key);
    }

    /** The app's shared drawable of {@code key}, or null for a name it has no drawable for. */
    public static Drawable getThemeDrawable(String key) {
        if ("drawableMsgOutMenu".equals(key)) {
            Drawable drawable = themeDrawables.get(key);
            if (drawable == null) {
                drawable = createMenuDrawable(getColor(outMenuColor));
                themeDrawables.put(key, drawable);
            }
            return drawable;
        }
        return null;
    }

    /** The menu button (the three-dot icon) tinted {@code color}. */
    private static Drawable createMenuDrawable(int color) {
        Drawable drawable = org.telegram.messenger.ApplicationLoader.applicationContext
                .getDrawable(app.pelnerio.android.R.drawable.ic_ab_other).mutate();
        drawable.setColorFilter(new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    public static int getColor(int key) {
        return defaultColors[key];
    }

    public static int v0(int key) {
        return getColor(key);
    }

    /** The colour of {@code key}, from {@code delegate} when it has one; {@code ignoreDelegate} skips it. */
    public static int getColor(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        if (delegate != null && !ignoreDelegate) {
            return delegate.getColor(key);
        }
        return getColor(key);
    }

    public static int x0(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        return getColor(delegate, key, ignoreDelegate);
    }

    /** {@code color} with its alpha multiplied by {@code factor}, at most opaque. */
    public static int multAlpha(float factor, int color) {
        int alpha = Math.min(255, Math.max(0, (int) ((color >>> 24) * factor)));
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int r1(float factor, int color) {
        return multAlpha(factor, color);
    }

    public static int applyAlpha(float factor, int color) {
        return multAlpha(factor, color);
    }

    /** Whether {@code theme} is a screen's own colours rather than the app's. */
    public static boolean isCustom(ThemeDelegate theme) {
        return theme != null && theme != activeTheme;
    }

    /**
     * A pressable background in {@code color}: mask type 1 ripples without bounds, any other type
     * within the bounds, with corners of {@code radius} dp (none when negative).
     */
    public static y_2 createSelectorDrawable(int color, int maskType, int radius) {
        Drawable mask = null;
        if (maskType != 1) {
            float r = radius > 0 ? AndroidUtilities.dp(radius) : 0;
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
            shape.getPaint().setColor(0xffffffff);
            mask = shape;
        }
        return new y_2(color, mask);
    }

    public static y_2 h0(int color, int maskType, int radius) {
        return createSelectorDrawable(color, maskType, radius);
    }

    /** Sets the colour of a background from {@link #createSelectorDrawable}. */
    public static void setSelectorDrawableColor(Drawable drawable, int color, boolean selected) {
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateList.valueOf(color));
        }
    }

    public static void H1(Drawable drawable, int color, boolean selected) {
        setSelectorDrawableColor(drawable, color, selected);
    }

    /** {@code color} with its alpha set to {@code alpha} (0..1), whatever alpha it had. */
    public static int withAlpha(float alpha, int color) {
        return (color & 0x00ffffff) | (Math.round(Math.max(0f, Math.min(1f, alpha)) * 255) << 24);
    }

    /** The screen brightness (0 to 1) under which the automatic night theme turns on. */
    public static float autoNightBrightness = 0.25f;

    /** Whether the automatic night theme is in use: the light sensor ({@link #autoNightBrightness}) decides. */
    public static boolean autoNightThemeActive;

    /**
     * Turns the automatic night theme on while the screen's brightness setting is under
     * {@link #autoNightBrightness}, off otherwise; {@code force} checks even when nothing changed.
     */
    public static void checkAutoNightTheme(boolean force) {
        int brightness = android.provider.Settings.System.getInt(org.telegram.messenger.ApplicationLoader.applicationContext.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS, 255);
        boolean active = brightness / 255f < autoNightBrightness;
        if (force || active != autoNightThemeActive) {
            autoNightThemeActive = active;
        }
    }

    /** The app's theme. */
    public static final CurrentTheme currentTheme = new CurrentTheme();

    /** Whether {@code entry} is the app theme in use, which theme lists show first. */
    public static boolean isPreferred(ThemeEntry entry) {
        return entry.fileKey != null && entry.fileKey.equals(I.name);
    }

    /** The theme the app shows; its colours are the keys' defaults. */
    public static class CurrentTheme {
        /** Whether the theme's window background is dark. */
        public boolean isDark() {
            return isDarkTheme(null);
        }
    }

    /** True when the theme's window background is dark. */
    public static boolean isDarkTheme(ThemeDelegate theme) {
        int background = getColor(theme, key_windowBackgroundWhite, false);
        double luminance = (0.2126 * ((background >> 16) & 0xff) + 0.7152 * ((background >> 8) & 0xff) + 0.0722 * (background & 0xff)) / 255;
        return luminance < 0.5;
    }

    public static ShapeDrawable createRoundDrawable(int radius, int color) {
        return createRoundRectDrawable(radius, color);
    }

    /** The theme in use: this app has one, its default colours. */
    public static final ThemeDelegate activeTheme = Theme::getColor;
    /** The app theme in use (a light or a dark one); the default light one until another is picked. */
    public static i6_2 I = new i6_2("Default", false);

    /** The app's shared paints by name: "paintChatActionBackground" fills service messages' bubbles. */
    private static final java.util.HashMap<String, Paint> themePaints = new java.util.HashMap<>();

    /** The app's shared paint of {@code key}, in the theme's colours, or null for a name it has no paint for. */
    public static Paint getThemePaint(String key) {
        if ("paintChatActionBackground".equals(key)) {
            Paint paint = themePaints.get(key);
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                themePaints.put(key, paint);
            }
            paint.setColor(getColor(key_chat_serviceBackground));
            return paint;
        }
        return null;
    }

    public static Paint V0(String key) {
        return getThemePaint(key);
    }

    /** The colour of {@code key}, from {@code provider} unless {@code ignoreProvider}. */
    public static int resolveColor(ThemeDelegate provider, int key, boolean ignoreProvider) {
        return getColor(provider, key, ignoreProvider);
    }

    /** The colour of {@code key}, from {@code provider} when it is given. */
    public static int getColor(int key, ThemeDelegate provider) {
        return getColor(provider, key, false);
    }

    /** The colour of {@code key}, from {@code provider} when it is given. */
    public static int getColor(ThemeDelegate provider, int key) {
        return getColor(provider, key, false);
    }

    public static int getThemeColor(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        return getColor(delegate, key, ignoreDelegate);
    }

    /** Whether the colours are changing to another theme now; views repaint once it is over. */
    public static boolean animatingColors;

    public static boolean h1() {
        return animatingColors;
    }

    public static int w(int base, int over) {
        return blendOver(base, over);
    }

    /**
     * A pressable rectangle of {@code defaultColor} whose top and bottom corners have the radii
     * {@code topRadius} and {@code bottomRadius} in pixels; a press shows {@code pressedColor}.
     */
    public static SelectorDrawable b0(int defaultColor, int pressedColor, int topRadius, int bottomRadius) {
        return new SelectorDrawable(pressedColor, roundRect(topRadius, topRadius, bottomRadius, bottomRadius, defaultColor),
                roundRect(topRadius, topRadius, bottomRadius, bottomRadius, 0xffffffff));
    }

    /** {@code over} drawn over {@code base}, as a source-over blend of the two colours. */
    public static int blendOver(int base, int over) {
        float overAlpha = (over >>> 24) / 255f;
        float baseAlpha = (base >>> 24) / 255f;
        float alpha = overAlpha + baseAlpha * (1 - overAlpha);
        if (alpha == 0) {
            return 0;
        }
        int red = blendChannel((base >> 16) & 0xff, baseAlpha, (over >> 16) & 0xff, overAlpha, alpha);
        int green = blendChannel((base >> 8) & 0xff, baseAlpha, (over >> 8) & 0xff, overAlpha, alpha);
        int blue = blendChannel(base & 0xff, baseAlpha, over & 0xff, overAlpha, alpha);
        return Math.round(alpha * 255) << 24 | red << 16 | green << 8 | blue;
    }

    private static int blendChannel(int base, float baseAlpha, int over, float overAlpha, float alpha) {
        return Math.round((over * overAlpha + base * baseAlpha * (1 - overAlpha)) / alpha);
    }

    /** Gives {@code paint} the soft shadow of a raised card: 1 dp of blur, a third of a dp down. */
    public static void applyDefaultShadow(android.graphics.Paint paint) {
        paint.setShadowLayer(AndroidUtilities.dpf2(1), 0, AndroidUtilities.dpf2(0.33f), 0x33000000);
    }

    public static void n(android.graphics.Paint paint) {
        applyDefaultShadow(paint);
    }

    public static int w0(int key, ThemeDelegate provider) {
        return getColor(key, provider);
    }

    /**
     * The background of a pressable row: a ripple in the list selector colour, over white when
     * {@code whiteBackground} is set and over nothing otherwise.
     */
    public static Drawable getSelectorDrawable(boolean whiteBackground) {
        int ripple = getColor(key_listSelector);
        if (whiteBackground) {
            return new SelectorDrawable(ripple, new android.graphics.drawable.ColorDrawable(getColor(key_windowBackgroundWhite)), null);
        }
        return createSelectorDrawable(ripple, 2, 0);
    }

    public static Drawable N0(boolean whiteBackground) {
        return getSelectorDrawable(whiteBackground);
    }

    /** A pressable background that ripples in {@code color} within top and bottom corners of the given dp. */
    public static y_2 createRadSelectorDrawable(int color, int topRadius, int bottomRadius) {
        int top = AndroidUtilities.dp(topRadius);
        int bottom = AndroidUtilities.dp(bottomRadius);
        return new y_2(color, roundRect(top, top, bottom, bottom, 0xffffffff));
    }

    public static y_2 a0(int color, int topRadius, int bottomRadius) {
        return createRadSelectorDrawable(color, topRadius, bottomRadius);
    }

    public static ShapeDrawable d0(int radius, int color) {
        return createRoundRectDrawable(radius, color);
    }

    /** Obfuscated name of {@link #createTopBottomRoundRectDrawable}. */
    public static ShapeDrawable e0(int topRadius, int bottomRadius, int color) {
        return createTopBottomRoundRectDrawable(topRadius, bottomRadius, color);
    }

    /** A rectangle of {@code color} with corners of {@code radius} pixels. */
    public static ShapeDrawable createRoundRectDrawable(int radius, int color) {
        return createTopBottomRoundRectDrawable(radius, radius, color);
    }

    /** A rectangle of {@code color} with top corners of {@code topRadius} and bottom ones of {@code bottomRadius} pixels. */
    public static ShapeDrawable createTopBottomRoundRectDrawable(int topRadius, int bottomRadius, int color) {
        return roundRect(topRadius, topRadius, bottomRadius, bottomRadius, color);
    }

    private static ShapeDrawable roundRect(float topLeft, float topRight, float bottomRight, float bottomLeft, int color) {
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shape.getPaint().setColor(color);
        return shape;
    }

    /** A circle of {@code size} pixels filled with a diagonal gradient from {@code startColor} to {@code endColor}. */
    public static Drawable createGradientCircleDrawable(int size, int startColor, int endColor) {
        GradientDrawable circle = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{startColor, endColor});
        circle.setShape(GradientDrawable.OVAL);
        circle.setSize(size, size);
        return circle;
    }

    /**
     * A pressable rectangle of {@code defaultColor} with corners of the given radii in pixels
     * (top left, top right, bottom right, bottom left); a press ripples in {@code pressedColor}
     * within the shape ({@code maskColor} fills the mask).
     */
    public static SelectorDrawable createRoundSelectorDrawable(int topLeft, int topRight, int bottomRight, int bottomLeft,
                                                               int defaultColor, int pressedColor, int maskColor) {
        return new SelectorDrawable(pressedColor, roundRect(topLeft, topRight, bottomRight, bottomLeft, defaultColor),
                roundRect(topLeft, topRight, bottomRight, bottomLeft, maskColor | 0xff000000));
    }

    /** A pressable rectangle of {@code defaultColor} with top and bottom corners of the given dp; a press shows {@code pressedColor}. */
    public static SelectorDrawable createSimpleSelectorRoundRectDrawable(int defaultColor, int pressedColor, int topRadius, int bottomRadius) {
        int top = AndroidUtilities.dp(topRadius);
        int bottom = AndroidUtilities.dp(bottomRadius);
        return new SelectorDrawable(pressedColor, roundRect(top, top, bottom, bottom, defaultColor),
                roundRect(top, top, bottom, bottom, 0xffffffff));
    }
}
