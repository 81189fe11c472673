package app.qrscan;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;

/**
 * The share card: a link and its QR code on a card over the chosen backdrop, with the emoji put on
 * the card drawn around the code. Below the card are Share, Save and Scan, and on an editable card
 * Theme (the backdrop strip) and Emoji (the emoji panel: the custom emoji panel that the screen
 * lays over {@link #getPanelTop()}..{@link #getPanelBottom()}, or the standard emoji grid that the
 * card draws itself). Pressing and holding the card copies the link.
 */
public class ChatLayout extends FrameLayout {

    /** What the card asks of its screen. */
    public interface Delegate {
        void onClose();

        void onShare(String link);

        void onSave();

        void onScan();

        void onCopy(String link);

        /**
         * The emoji panel moved: it is {@code show}n at {@code top} (in the card's coordinates)
         * with {@code alpha}, and spans {@code bounds} with corners of {@code radius}.
         */
        void onPanelChanged(float top, float alpha, boolean show, RectF bounds, float radius);
    }

    /** Side of the square the QR code is drawn into. */
    public static final int PREVIEW_SIZE = 512;
    /** The standard emoji of the grid, six rows of six. */
    public static final String[] GRID_ITEMS = {
            "😀", "😂", "😍", "😎", "🤩", "🥳",
            "😇", "🤗", "🤔", "😴", "🥶", "🤯",
            "❤", "🧡", "💛", "💚", "💙", "💜",
            "👍", "👏", "🙏", "💪", "✌", "🤝",
            "🔥", "⭐", "🌈", "⚡", "❄", "🍀",
            "🎉", "🎁", "🎈", "🚀", "💎", "🏆"};
    /** The most emoji a card holds. */
    public static final int MAX_EMOJI = 6;
    /** The light square shown where the QR code goes until it is drawn; made with the first card. */
    public static Bitmap PLACEHOLDER;

    public final int currentAccount;
    public final Delegate delegate;
    /** The QR code and the whole card, in this view's coordinates. */
    public final RectF qrBounds = new RectF();
    public final RectF fullBounds = new RectF();
    /** Where the standard emoji grid is drawn. */
    public final RectF gridBounds = new RectF();
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The colours of the chosen backdrop; null for the default look. */
    public ColorScheme colorScheme;
    /** The background the screen derived {@link #cachedColor} from, and that colour. */
    public int cachedBackground;
    public int cachedColor;
    /** A small blurred picture of the backdrop, for views that show it through themselves. */
    public Bitmap blurBitmap;
    /** A live blur of the backdrop on hardware canvases; this card has none. */
    public Object blurNode;

    /** The emoji panel (open 1, closed 0), animating toward its target. */
    public float openProgress;
    public float openTarget;
    /** The backdrop strip, likewise. */
    public float closeProgress;
    public float closeTarget;
    /** How far the standard emoji grid is shown in the panel ({@link #panelMode} 1). */
    public float panelProgress;
    /** What the open panel shows: 0 the custom emoji panel, 1 the standard emoji grid. */
    public int panelMode;
    /** A press held on the card (copying the link at 1), and a drag pulling the panel down. */
    public float holdProgress;
    public float dragProgress;
    /** The grid is being scrolled or pulled by the finger. */
    public boolean dragging;
    public float touchX;
    public float touchY;
    /** How far the standard emoji grid is scrolled. */
    public float scrollOffset;
    /** The card still has to fade its content in once revealed. */
    public boolean revealPending = true;

    /** The emoji keys on the card in order: "c:" and an id for custom emoji, else the emoji itself. */
    public final ArrayList<String> selectedKeys = new ArrayList<>();
    /** The drawable of each key, made on first use. */
    public final HashMap<String, Drawable> emojiDrawables = new HashMap<>();

    /** The unique gifts of the card's owner that may be shown, and the model documents loaded for them. */
    public final ArrayList<TL_stars.TL_starGiftUnique> uniqueGifts = new ArrayList<>();
    public final HashMap<Long, TLRPC.Document> giftModels = new HashMap<>();
    public long giftsOwnerId;
    /** The gift whose model file is awaited; the card refreshes when it lands. */
    public Object trackedObject;

    private String link;
    private boolean immediateOnOpen;
    private boolean revealOpening = true;
    private boolean timerOnly;
    private boolean temporaryLink;
    private boolean instantTheme;
    private int linkExpires;
    private boolean scanHidden;
    private Runnable onPicksChanged;
    /** Told when the user changed the backdrop or the emoji, to keep the look. */
    public Runnable onThemeChanged;
    private final ArrayList<TLRPC.TL_shareThemeBackdrop> backdrops = new ArrayList<>();
    private long backdropId;

    private RenderCallback pendingRender;
    private Bitmap qrBitmap;
    private int qrModules;
    private final NotificationForwarder fileListener = new NotificationForwarder(this);
    private ValueAnimator panelAnimator;
    private boolean followingTargets;
    /** While a panel shows, it follows targets that the screen sets itself (back closes it). */
    private final Runnable followTargets = () -> {
        followingTargets = false;
        if (openProgress != openTarget || closeProgress != closeTarget) {
            if (panelAnimator == null || !panelAnimator.isRunning()) {
                animatePanels();
            }
        } else if (openProgress > 0f || closeProgress > 0f) {
            followingTargets = true;
            postDelayed(this.followTargets, 16);
        }
    };
    private ValueAnimator holdAnimator;
    private StickerLoadTask pendingRemove;
    private float downY;
    private float downX;

    private final View cardView;
    private final TextView nameView;
    private final TextView linkView;
    private final TextView feeView;
    private final TextView shareButton;
    private final TextView saveButton;
    private final TextView scanButton;
    private final TextView themeButton;
    private final TextView emojiButton;
    private final TextView closeButton;
    private final TextView modeButton;
    private final TextView noticeView;
    private final HorizontalScrollView backdropScroll;
    private final LinearLayout backdropRow;
    private final Paint qrPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint gridPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hideNotice;

    public ChatLayout(Context context, int account, String link, String name, boolean hasPublic, Delegate delegate) {
        super(context);
        this.currentAccount = account;
        this.link = link;
        this.delegate = delegate;
        setWillNotDraw(false);
        if (PLACEHOLDER == null) {
            PLACEHOLDER = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            PLACEHOLDER.eraseColor(0x33ffffff);
        }
        gridPaint.setTextAlign(Paint.Align.CENTER);
        gridSelectionPaint.setColor(0x33ffffff);

        cardView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawCard(canvas, this);
            }
        };
        cardView.setContentDescription(name);
        addView(cardView);

        nameView = label(context, 20, true);
        // A public link's name is its username.
        nameView.setText(hasPublic ? "@" + name : name);
        linkView = label(context, 14, false);
        feeView = label(context, 13, false);
        feeView.setVisibility(GONE);
        addView(nameView);
        addView(linkView);
        addView(feeView);

        shareButton = button(context, LocaleController.getString(R.string.ShareLinkShare, null), v -> {
            if (getCurrentLink() != null) {
                delegate.onShare(getCurrentLink());
            }
        });
        saveButton = button(context, LocaleController.getString(R.string.ShareLinkSave, null), v -> delegate.onSave());
        scanButton = button(context, LocaleController.getString(R.string.ShareLinkScan, null), v -> delegate.onScan());
        themeButton = button(context, LocaleController.getString(R.string.ShareLinkTheme, null), v -> {
            closeTarget = closeTarget > 0 ? 0 : 1;
            openTarget = 0;
            animatePanels();
        });
        emojiButton = button(context, LocaleController.getString(R.string.ShareLinkEmoji, null), v -> {
            openTarget = openTarget > 0 ? 0 : 1;
            closeTarget = 0;
            animatePanels();
        });
        closeButton = button(context, "✕", v -> delegate.onClose());
        closeButton.setContentDescription(LocaleController.getString(R.string.ShareLinkClose, null));
        modeButton = button(context, LocaleController.getString(R.string.ShareLinkStandardEmoji, null), v -> setPanelMode(panelMode == 0 ? 1 : 0));
        themeButton.setVisibility(GONE);
        emojiButton.setVisibility(GONE);
        modeButton.setVisibility(GONE);

        backdropScroll = new HorizontalScrollView(context);
        backdropScroll.setHorizontalScrollBarEnabled(false);
        backdropRow = new LinearLayout(context);
        backdropRow.setOrientation(LinearLayout.HORIZONTAL);
        backdropScroll.addView(backdropRow);
        backdropScroll.setVisibility(GONE);
        addView(backdropScroll);

        noticeView = label(context, 14, false);
        noticeView.setBackgroundColor(0xcc222222);
        noticeView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        noticeView.setVisibility(GONE);
        addView(noticeView);
        hideNotice = () -> noticeView.setVisibility(GONE);

        updateLinkText();
        applyTextColors();
        renderQr();
    }

    private TextView label(Context context, int sizeDp, boolean bold) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(false);
        if (bold) {
            view.setTypeface(AndroidUtilities.bold());
        }
        return view;
    }

    private TextView button(Context context, String text, View.OnClickListener listener) {
        TextView view = label(context, 15, true);
        view.setText(text);
        view.setBackgroundColor(0x33ffffff);
        view.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(10), AndroidUtilities.dp(12), AndroidUtilities.dp(10));
        view.setOnClickListener(listener);
        addView(view);
        return view;
    }

    // ---------- what the screen sets ----------

    /** The card opens without its slow entrance. */
    public void setImmediateOnOpen(boolean immediate) {
        immediateOnOpen = immediate;
    }

    /** Whether the next reveal opens the card (or closes it). */
    public void setRevealOpening(boolean opening) {
        revealOpening = opening;
    }

    /** How far the card is revealed, 0 to 1; the content fades in once on the first full reveal. */
    public void setReveal(float value) {
        float shown = revealOpening || value < 1f ? value : 1f;
        setAlpha(Math.max(0f, Math.min(1f, shown)));
        if (value >= 1f && revealPending) {
            revealPending = false;
            if (!immediateOnOpen && !AndroidUtilities.isTablet()) {
                cardView.setAlpha(0f);
                cardView.animate().alpha(1f).setDuration(220).start();
            }
        }
        invalidate();
    }

    /** Shows only how long the link is valid instead of the link itself. */
    public void setTimerOnly(boolean value) {
        timerOnly = value;
        updateLinkText();
    }

    /** The link is temporary: it is replaced once it expires. */
    public void setTemporaryLink(boolean value) {
        temporaryLink = value;
        updateLinkText();
    }

    /** Theme changes apply at once, without animating. */
    public void setInstantTheme(boolean value) {
        instantTheme = value;
    }

    /** Whether the user may change this card's look: Theme and Emoji show. */
    public void setThemeEditable(boolean editable) {
        themeButton.setVisibility(editable ? VISIBLE : GONE);
        emojiButton.setVisibility(editable ? VISIBLE : GONE);
        requestLayout();
    }

    /** The peer whose unique gifts the card may show. */
    public void setGiftsOwner(long ownerId) {
        giftsOwnerId = ownerId;
    }

    /** What others pay in stars per message to the card's owner; a line tells it when not 0. */
    public void setFeeStars(long stars) {
        if (stars > 0) {
            feeView.setText(LocaleController.formatString(null, null, R.string.ShareLinkFee, stars));
            feeView.setVisibility(VISIBLE);
        } else {
            feeView.setVisibility(GONE);
        }
        requestLayout();
    }

    /** When the temporary link stops working, in unix seconds. */
    public void setLinkExpires(int expires) {
        linkExpires = expires;
        updateLinkText();
    }

    /** A new link for the card (a new temporary one, say); the QR code is drawn anew. */
    public void setLink(String url) {
        if (TextUtils.equals(url, link)) {
            return;
        }
        link = url;
        qrBitmap = null;
        updateLinkText();
        renderQr();
    }

    /** Hides the QR code and Scan while the scanner grows out of it. */
    public void setScanHidden(boolean hidden) {
        scanHidden = hidden;
        scanButton.setVisibility(hidden ? INVISIBLE : VISIBLE);
        cardView.invalidate();
    }

    /** Runs {@code action} whenever the emoji on the card change. */
    public void setOnPicksChanged(Runnable action) {
        onPicksChanged = action;
    }

    /** The backdrops the user may choose from. */
    public void setBackdrops(List<TLRPC.TL_shareThemeBackdrop> list) {
        backdrops.clear();
        if (list != null) {
            backdrops.addAll(list);
        }
        BackdropPreloader.preload(backdrops);
        backdropRow.removeAllViews();
        addBackdropSwatch(0, LocaleController.getString(R.string.ShareLinkDefaultBackdrop, null), 0xff2c3e57, 0xff4a6080);
        for (TLRPC.TL_shareThemeBackdrop backdrop : backdrops) {
            addBackdropSwatch(backdrop.id, backdrop.title, backdrop.top_color, backdrop.bottom_color);
        }
        selectBackdrop(backdropId, false);
    }

    private void addBackdropSwatch(long id, String title, int top, int bottom) {
        TextView swatch = label(getContext(), 12, false);
        swatch.setText(title);
        swatch.setContentDescription(title);
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[] {top, bottom});
        background.setCornerRadius(AndroidUtilities.dp(12));
        swatch.setBackground(background);
        swatch.setOnClickListener(v -> selectBackdrop(id, true));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtilities.dp(72), AndroidUtilities.dp(56));
        params.setMargins(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
        backdropRow.addView(swatch, params);
    }

    /** The id of the chosen backdrop; 0 for the default look. */
    public long getBackdropId() {
        return backdropId;
    }

    /** Takes the backdrop of the id (0 or an unknown id: the default look); {@code byUser} keeps the choice. */
    public void selectBackdrop(long id, boolean byUser) {
        TLRPC.TL_shareThemeBackdrop found = null;
        for (TLRPC.TL_shareThemeBackdrop backdrop : backdrops) {
            if (backdrop.id == id) {
                found = backdrop;
            }
        }
        if (found == null && !backdrops.isEmpty()) {
            id = 0;
        }
        backdropId = id;
        colorScheme = found != null ? ColorScheme.forBackdrop(found) : null;
        for (int i = 0; i < backdropRow.getChildCount(); i++) {
            View swatch = backdropRow.getChildAt(i);
            swatch.setSelected(i == 0 ? id == 0 : backdrops.get(i - 1).id == id);
            swatch.setAlpha(swatch.isSelected() ? 1f : 0.6f);
        }
        makeBlurBitmap();
        applyTextColors();
        renderQr();
        invalidateViews();
        if (byUser && onThemeChanged != null) {
            onThemeChanged.run();
        }
    }

    /** Puts the emoji of the keys on the card (as the card's look says), without telling anyone. */
    public void setSelectedKeys(List<String> keys) {
        selectedKeys.clear();
        for (String key : keys) {
            if (selectedKeys.size() < MAX_EMOJI) {
                selectedKeys.add(key);
            }
        }
        updateSelection();
        if (onPicksChanged != null) {
            onPicksChanged.run();
        }
    }

    // ---------- the emoji on the card ----------

    /** The drawable of an emoji key: the custom emoji's, or the emoji drawn as text. */
    public Drawable getReactionDrawable(String key) {
        if (key == null) {
            return null;
        }
        Drawable drawable = emojiDrawables.get(key);
        if (drawable == null && !key.startsWith("c:")) {
            drawable = new EmojiTextDrawable(key);
            emojiDrawables.put(key, drawable);
        }
        return drawable;
    }

    /** The emoji on the card changed (the pill's removal): tells the screen and keeps the look. */
    public void notifySelectionChanged() {
        if (onPicksChanged != null) {
            onPicksChanged.run();
        }
        if (onThemeChanged != null) {
            onThemeChanged.run();
        }
    }

    /** The emoji of the panel changed the card: as {@link #notifySelectionChanged()}. */
    public void onEmojisChanged() {
        notifySelectionChanged();
    }

    /** The grid's long press removed an emoji: as {@link #notifySelectionChanged()}. */
    public void onItemsChanged() {
        notifySelectionChanged();
    }

    /** Redraws the card for a new set of emoji. */
    public void updateSelection() {
        invalidateViews();
    }

    public void invalidateViews() {
        invalidate();
        cardView.invalidate();
    }

    public void redraw() {
        invalidateViews();
    }

    /** Redraws the card with what has changed (a gift's model file that landed, say). */
    public void refresh() {
        requestLayout();
        invalidateViews();
    }

    // ---------- gifts ----------

    /** Keeps the model document of a gift. */
    public void cacheGiftModel(long giftId, TLRPC.Document model) {
        giftModels.put(giftId, model);
    }

    /** Downloads the files of a gift's model; the card refreshes when they land. */
    public void loadGift(TL_stars.TL_starGiftUnique gift) {
        TLRPC.Document model = giftModels.get(gift.id);
        if (model == null) {
            return;
        }
        trackedObject = gift;
        FileLoader.getInstance(currentAccount).loadFile(model, gift, 1, 1);
    }

    // ---------- notices ----------

    /** Shows a short notice under the card: an icon (a drawable resource, 0 for none) and a text. */
    public void showNotice(int iconRes, String text, Runnable onTap) {
        noticeView.setText(text);
        noticeView.setCompoundDrawablesWithIntrinsicBounds(iconRes != 0 ? iconRes : 0, 0, 0, 0);
        noticeView.setCompoundDrawablePadding(AndroidUtilities.dp(8));
        noticeView.setOnClickListener(onTap != null ? v -> onTap.run() : null);
        noticeView.setVisibility(VISIBLE);
        noticeView.removeCallbacks(hideNotice);
        noticeView.postDelayed(hideNotice, 3000);
    }

    /** Shows a hint of {@code kind} (0: the emoji needs the paid subscription) with its title and text. */
    public void showHint(int kind, String title, String text) {
        showNotice(0, title + "\n" + text, null);
    }

    // ---------- the link and its code ----------

    /** The link the card shows, or null while there is none (a temporary one still being made). */
    public String getCurrentLink() {
        return link;
    }

    private void updateLinkText() {
        if (link == null) {
            linkView.setText(LocaleController.getString(R.string.ShareLinkMaking, null));
            return;
        }
        String shown = link;
        if (temporaryLink && linkExpires > 0) {
            int left = Math.max(0, linkExpires - (int) (System.currentTimeMillis() / 1000));
            String time = String.format(java.util.Locale.US, "%d:%02d", left / 60, left % 60);
            String expires = LocaleController.formatString(null, null, R.string.ShareLinkExpires, time);
            linkView.setText(timerOnly ? expires : shown + "\n" + expires);
        } else {
            linkView.setText(shown);
        }
    }

    /** Redraws how long the temporary link has left. */
    public void updateTimer() {
        updateLinkText();
    }

    /** Draws the link's QR code in the background; the card shows it once {@link #applyBitmap} has it. */
    private void renderQr() {
        if (pendingRender != null) {
            pendingRender.released = true;
            pendingRender = null;
        }
        if (link == null) {
            return;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        ByteMatrix matrix;
        try {
            matrix = Encoder.encode(link, ErrorCorrectionLevel.M, hints).getMatrix();
        } catch (WriterException e) {
            return;
        }
        int modules = matrix.getWidth();
        Path path = new Path();
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < modules; x++) {
                if (matrix.get(x, y) == 1) {
                    path.addRect(x, y, x + 1, y + 1, Path.Direction.CW);
                }
            }
        }
        qrModules = modules;
        float scale = PREVIEW_SIZE / (float) modules;
        RenderCallback callback = new RenderCallback();
        pendingRender = callback;
        Utilities.globalQueue.postRunnable(new BitmapRenderTask(this, scale, scale, qrColor(), path, callback));
    }

    /** The colour of the code's modules: the backdrop's top colour darkened, else near black. */
    private int qrColor() {
        if (colorScheme == null) {
            return 0xff1b2433;
        }
        return adjustLuma(1f, 0.35f, 0f, colorScheme.backgroundTop);
    }

    /** Takes a drawn code: only the first bitmap of a render that was not dropped counts. */
    public void applyBitmap(RenderCallback callback, Bitmap bitmap) {
        callback.bitmap = bitmap;
        if (callback == pendingRender) {
            qrBitmap = bitmap;
            pendingRender = null;
            cardView.invalidate();
        }
    }

    /**
     * The code as an image to save or share: the code on white with a quiet zone of four modules,
     * or null while it is not drawn yet.
     */
    public Bitmap getQrBitmap() {
        if (qrBitmap == null || qrModules == 0) {
            return null;
        }
        int quiet = PREVIEW_SIZE * 4 / qrModules;
        int size = PREVIEW_SIZE + quiet * 2;
        Bitmap image = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(qrBitmap, quiet, quiet, null);
        return image;
    }

    // ---------- colours ----------

    /** The backdrop's main colour. */
    public int getBackgroundColor() {
        return colorScheme != null ? colorScheme.backgroundColor : 0xff2c3e57;
    }

    /** 1 for a light backdrop, 0 for a dark one. */
    public int getThemeMode() {
        return AndroidUtilities.computePerceivedBrightness(getBackgroundColor()) > 0.6f ? 1 : 0;
    }

    /**
     * The colour with its saturation scaled by {@code saturation} and its brightness by
     * {@code brightness}, the brightness kept at least {@code minBrightness}.
     */
    public static int adjustLuma(float saturation, float brightness, float minBrightness, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = Math.max(0f, Math.min(1f, hsv[1] * saturation));
        hsv[2] = Math.max(minBrightness, Math.min(1f, hsv[2] * brightness));
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** Whether the canvas can draw the live blur. */
    public boolean canDrawBlur(Canvas canvas) {
        return blurNode != null && canvas.isHardwareAccelerated();
    }

    /** Draws the blurred backdrop stretched over this view. */
    public void drawBlurBitmap(Canvas canvas, Bitmap bitmap) {
        canvas.save();
        canvas.scale(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, qrPaint);
        canvas.restore();
    }

    private void makeBlurBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(24, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int top = colorScheme != null ? colorScheme.backgroundTop : 0xff2c3e57;
        int bottom = colorScheme != null ? colorScheme.backgroundBottom : 0xff4a6080;
        paint.setShader(new LinearGradient(0, 0, 0, 48, top, bottom, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 24, 48, paint);
        Utilities.stackBlurBitmap(bitmap, 4);
        blurBitmap = bitmap;
    }

    // ---------- layout ----------

    /** The top of the emoji panel's area, in this view's coordinates. */
    public float getPanelTop() {
        return getHeight() * 0.48f;
    }

    /** The bottom of the emoji panel's area. */
    public float getPanelBottom() {
        return getHeight() - AndroidUtilities.navigationBarHeight - AndroidUtilities.dp(8);
    }

    /** The panel's top while it slides: below the screen when closed, at its place when open. */
    private float panelOffset() {
        float top = getPanelTop();
        return top + (getHeight() - top) * (1f - openProgress) + dragProgress * (getPanelBottom() - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int textWidth = MeasureSpec.makeMeasureSpec(cardWidth(width) - AndroidUtilities.dp(32), MeasureSpec.AT_MOST);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == cardView) {
                continue;
            }
            child.measure(child == backdropScroll ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : textWidth,
                    child == backdropScroll ? MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(64), MeasureSpec.EXACTLY) : unbounded);
        }
        int card = cardWidth(width);
        cardView.measure(MeasureSpec.makeMeasureSpec(card, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cardHeight(card), MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    private static int cardWidth(int width) {
        return Math.min(width - AndroidUtilities.dp(48), AndroidUtilities.dp(320));
    }

    private int cardHeight(int cardWidth) {
        int qr = cardWidth - AndroidUtilities.dp(64);
        return AndroidUtilities.dp(32) + qr + AndroidUtilities.dp(16) + nameView.getMeasuredHeight()
                + linkView.getMeasuredHeight() + (feeView.getVisibility() == VISIBLE ? feeView.getMeasuredHeight() : 0) + AndroidUtilities.dp(24);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int top = AndroidUtilities.statusBarHeight;
        closeButton.layout(AndroidUtilities.dp(12), top + AndroidUtilities.dp(8), AndroidUtilities.dp(12) + closeButton.getMeasuredWidth(),
                top + AndroidUtilities.dp(8) + closeButton.getMeasuredHeight());

        int card = cardView.getMeasuredWidth();
        int cardTop = top + AndroidUtilities.dp(64);
        // With the emoji panel open the card moves up so the panel has room.
        int lifted = (int) (openProgress * Math.max(0, cardTop + cardView.getMeasuredHeight() - getPanelTop() + AndroidUtilities.dp(16)));
        cardTop = Math.max(top + AndroidUtilities.dp(8), cardTop - lifted);
        int cardLeft = (width - card) / 2;
        cardView.layout(cardLeft, cardTop, cardLeft + card, cardTop + cardView.getMeasuredHeight());
        fullBounds.set(cardLeft, cardTop, cardLeft + card, cardTop + cardView.getMeasuredHeight());
        int qr = card - AndroidUtilities.dp(64);
        qrBounds.set(cardLeft + AndroidUtilities.dp(32), cardTop + AndroidUtilities.dp(32), cardLeft + AndroidUtilities.dp(32) + qr,
                cardTop + AndroidUtilities.dp(32) + qr);

        int y = (int) qrBounds.bottom + AndroidUtilities.dp(16);
        y = center(nameView, width, y);
        y = center(linkView, width, y);
        if (feeView.getVisibility() == VISIBLE) {
            center(feeView, width, y);
        }

        int buttonsTop = (int) fullBounds.bottom + AndroidUtilities.dp(20);
        row(buttonsTop, width, shareButton, saveButton, scanButton);
        row(buttonsTop + shareButton.getMeasuredHeight() + AndroidUtilities.dp(12), width, themeButton, emojiButton);

        int stripTop = height - AndroidUtilities.navigationBarHeight - AndroidUtilities.dp(80);
        backdropScroll.layout(0, stripTop, width, stripTop + backdropScroll.getMeasuredHeight());
        int modeTop = (int) panelOffset() - modeButton.getMeasuredHeight() - AndroidUtilities.dp(6);
        modeButton.layout(width - AndroidUtilities.dp(12) - modeButton.getMeasuredWidth(), modeTop, width - AndroidUtilities.dp(12), modeTop + modeButton.getMeasuredHeight());
        int noticeTop = (int) fullBounds.bottom + AndroidUtilities.dp(8);
        center(noticeView, width, noticeTop);

        gridBounds.set(AndroidUtilities.dp(10), panelOffset(), width - AndroidUtilities.dp(10), getPanelBottom() + (panelOffset() - getPanelTop()));
        dispatchPanel();
    }

    private static int center(View view, int width, int top) {
        int left = (width - view.getMeasuredWidth()) / 2;
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        return top + view.getMeasuredHeight();
    }

    private static void row(int top, int width, View... views) {
        int total = 0;
        int count = 0;
        for (View view : views) {
            if (view.getVisibility() != GONE) {
                total += view.getMeasuredWidth();
                count++;
            }
        }
        int gap = AndroidUtilities.dp(10);
        int x = (width - total - gap * Math.max(0, count - 1)) / 2;
        for (View view : views) {
            if (view.getVisibility() == GONE) {
                continue;
            }
            view.layout(x, top, x + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            x += view.getMeasuredWidth() + gap;
        }
    }

    // ---------- panels ----------

    private void animatePanels() {
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        if (instantTheme || AndroidUtilities.isTablet()) {
            openProgress = openTarget;
            closeProgress = closeTarget;
            panelProgress = panelMode == 1 && openTarget > 0 ? 1f : 0f;
            applyPanels();
            return;
        }
        float fromOpen = openProgress;
        float fromClose = closeProgress;
        float fromPanel = panelProgress;
        float toPanel = panelMode == 1 && openTarget > 0 ? 1f : 0f;
        panelAnimator = ValueAnimator.ofFloat(0f, 1f);
        panelAnimator.setDuration(280);
        panelAnimator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            openProgress = fromOpen + (openTarget - fromOpen) * t;
            closeProgress = fromClose + (closeTarget - fromClose) * t;
            panelProgress = fromPanel + (toPanel - fromPanel) * t;
            applyPanels();
        });
        panelAnimator.start();
    }

    /** Shows the standard emoji grid (1) or the custom emoji panel (0) in the open panel. */
    public void setPanelMode(int mode) {
        panelMode = mode;
        modeButton.setText(LocaleController.getString(mode == 0 ? R.string.ShareLinkStandardEmoji : R.string.ShareLinkCustomEmoji, null));
        scrollOffset = 0;
        animatePanels();
    }

    private void applyPanels() {
        if ((openProgress > 0f || closeProgress > 0f) && !followingTargets) {
            followingTargets = true;
            postDelayed(followTargets, 16);
        }
        backdropScroll.setVisibility(closeProgress > 0 ? VISIBLE : GONE);
        backdropScroll.setAlpha(closeProgress);
        modeButton.setVisibility(openProgress > 0 ? VISIBLE : GONE);
        modeButton.setAlpha(openProgress);
        requestLayout();
        invalidate();
    }

    /** Tells the screen where the custom emoji panel is and how much of it shows. */
    private void dispatchPanel() {
        if (getWidth() == 0) {
            return;
        }
        float top = panelOffset();
        float alpha = openProgress * (1f - panelProgress);
        RectF bounds = new RectF(AndroidUtilities.dp(10), top, getWidth() - AndroidUtilities.dp(10),
                Math.min(getHeight(), top + getPanelBottom() - getPanelTop()));
        delegate.onPanelChanged(top, alpha, alpha > 0f, bounds, AndroidUtilities.dp(24));
    }

    // ---------- drawing ----------

    @Override
    protected void onDraw(Canvas canvas) {
        int top = colorScheme != null ? colorScheme.backgroundTop : 0xff2c3e57;
        int bottom = colorScheme != null ? colorScheme.backgroundBottom : 0xff4a6080;
        backgroundPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), top, bottom, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        backgroundPaint.setShader(null);
        if (panelProgress > 0f && openProgress > 0f) {
            drawGrid(canvas);
        }
    }

    /** The card: a rounded light panel, the code (or its placeholder) and the emoji around it. */
    private void drawCard(Canvas canvas, View view) {
        float radius = AndroidUtilities.dp(28);
        float scale = 1f - 0.04f * holdProgress;
        canvas.save();
        canvas.scale(scale, scale, view.getWidth() / 2f, view.getHeight() / 2f);
        cardPaint.setColor(colorScheme != null ? colorScheme.panelColor : 0xf0ffffff);
        canvas.drawRoundRect(0, 0, view.getWidth(), view.getHeight(), radius, radius, cardPaint);
        float left = AndroidUtilities.dp(32);
        float size = view.getWidth() - AndroidUtilities.dp(64);
        if (!scanHidden) {
            Bitmap code = qrBitmap != null ? qrBitmap : PLACEHOLDER;
            canvas.drawBitmap(code, null, new RectF(left, left, left + size, left + size), qrPaint);
        }
        // The emoji sit in the card's margin around the code, clockwise from the top left.
        float emoji = AndroidUtilities.dp(24);
        float[][] spots = {
                {left / 2, left / 2}, {view.getWidth() - left / 2, left / 2},
                {view.getWidth() - left / 2, left + size / 2}, {view.getWidth() - left / 2, left + size},
                {left / 2, left + size}, {left / 2, left + size / 2}};
        for (int i = 0; i < selectedKeys.size() && i < spots.length; i++) {
            Drawable drawable = getReactionDrawable(selectedKeys.get(i));
            if (drawable == null) {
                continue;
            }
            drawable.setBounds((int) (spots[i][0] - emoji / 2), (int) (spots[i][1] - emoji / 2), (int) (spots[i][0] + emoji / 2), (int) (spots[i][1] + emoji / 2));
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    /** The texts on the card take the colour of the code. */
    private void applyTextColors() {
        nameView.setTextColor(qrColor());
        linkView.setTextColor(qrColor() & 0xccffffff);
        feeView.setTextColor(qrColor());
    }

    private float gridCell() {
        return (getWidth() - AndroidUtilities.dp(28)) / 6.0f;
    }

    /** The standard emoji grid in {@link #gridBounds}, the chosen ones marked. */
    private void drawGrid(Canvas canvas) {
        canvas.save();
        canvas.clipRect(gridBounds);
        float alpha = panelProgress * openProgress;
        gridSelectionPaint.setAlpha((int) (0x33 * alpha));
        cardPaint.setColor(0xcc000000 | (getBackgroundColor() & 0xffffff));
        cardPaint.setAlpha((int) (0xcc * alpha));
        canvas.drawRoundRect(gridBounds, AndroidUtilities.dp(24), AndroidUtilities.dp(24), cardPaint);
        float cell = gridCell();
        gridPaint.setTextSize(cell * 0.55f);
        gridPaint.setAlpha((int) (255 * alpha));
        for (int i = 0; i < GRID_ITEMS.length; i++) {
            float x = AndroidUtilities.dp(14) + (i % 6) * cell;
            float y = gridBounds.top + AndroidUtilities.dp(16) + (i / 6) * cell - scrollOffset;
            if (selectedKeys.contains(GRID_ITEMS[i])) {
                canvas.drawRoundRect(x + 4, y + 4, x + cell - 4, y + cell - 4, AndroidUtilities.dp(10), AndroidUtilities.dp(10), gridSelectionPaint);
            }
            Paint.FontMetrics metrics = gridPaint.getFontMetrics();
            canvas.drawText(GRID_ITEMS[i], x + cell / 2, y + cell / 2 - (metrics.ascent + metrics.descent) / 2, gridPaint);
        }
        canvas.restore();
    }

    // ---------- touches ----------

    /** The grid item under the point, or -1. */
    private int gridIndexAt(float x, float y) {
        float cell = gridCell();
        float rowY = scrollOffset + y - (gridBounds.top + AndroidUtilities.dp(16));
        if (rowY < 0 || x < AndroidUtilities.dp(14) || y < gridBounds.top + AndroidUtilities.dp(8)) {
            return -1;
        }
        int col = (int) ((x - AndroidUtilities.dp(14)) / cell);
        int index = col > 5 ? -1 : (int) (rowY / cell) * 6 + col;
        return index >= 0 && index < GRID_ITEMS.length ? index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        boolean inGrid = panelProgress >= 0.5f && panelMode == 1 && gridBounds.contains(touchX, touchY);
        boolean onCard = fullBounds.contains(touchX, touchY) && link != null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = touchY;
                downX = touchX;
                dragging = false;
                if (inGrid) {
                    pendingRemove = new StickerLoadTask(this, 1);
                    postDelayed(pendingRemove, ViewConfiguration.getLongPressTimeout());
                    return true;
                }
                if (onCard) {
                    startHold();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (holdAnimator != null && (!onCard || Math.hypot(touchX - downX, touchY - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    stopHold();
                }
                if (panelMode == 1 && openProgress > 0 && Math.abs(touchY - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    cancelRemove();
                    float dy = touchY - downY;
                    downY = touchY;
                    if (scrollOffset <= 0 && dy > 0 || dragProgress > 0) {
                        dragProgress = Math.max(0f, Math.min(1f, dragProgress + dy / Math.max(1f, getPanelBottom() - getPanelTop())));
                    } else {
                        float rows = (float) Math.ceil(GRID_ITEMS.length / 6f);
                        float max = Math.max(0f, rows * gridCell() + AndroidUtilities.dp(16) - gridBounds.height());
                        scrollOffset = Math.max(0f, Math.min(max, scrollOffset - dy));
                    }
                    requestLayout();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                stopHold();
                if (pendingRemove != null && inGrid && !dragging) {
                    cancelRemove();
                    int index = gridIndexAt(touchX, touchY);
                    if (index >= 0) {
                        if (selectedKeys.size() >= MAX_EMOJI) {
                            selectedKeys.remove(0);
                        }
                        selectedKeys.add(GRID_ITEMS[index]);
                        onItemsChanged();
                        redraw();
                    }
                }
                cancelRemove();
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopHold();
                cancelRemove();
                endDrag();
                return true;
        }
        return true;
    }

    private void cancelRemove() {
        if (pendingRemove != null) {
            removeCallbacks(pendingRemove);
            pendingRemove = null;
        }
    }

    /** A pull past half closes the panel; a shorter one springs back. */
    private void endDrag() {
        if (dragProgress > 0.5f) {
            openTarget = 0;
            animatePanels();
        }
        dragProgress = 0;
        dragging = false;
        requestLayout();
    }

    private void startHold() {
        stopHold();
        holdAnimator = ValueAnimator.ofFloat(0f, 1f);
        holdAnimator.setDuration(ViewConfiguration.getLongPressTimeout());
        holdAnimator.addUpdateListener(a -> {
            holdProgress = (float) a.getAnimatedValue();
            cardView.invalidate();
            if (holdProgress >= 1f && link != null) {
                holdAnimator = null;
                copyLink();
            }
        });
        holdAnimator.start();
    }

    private void stopHold() {
        if (holdAnimator != null) {
            holdAnimator.cancel();
            holdAnimator = null;
        }
        holdProgress = 0;
        cardView.invalidate();
    }

    /** Puts the link on the clipboard and says so. */
    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        }
        delegate.onCopy(link);
    }

    // ---------- lifetime ----------

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotificationCenter.getInstance(currentAccount).addObserver(fileListener, NotificationCenter.fileLoaded);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.getInstance(currentAccount).removeObserver(fileListener, NotificationCenter.fileLoaded);
    }

    /** Lets go of what the card holds: its pending drawing, animations and listeners. */
    public void release() {
        if (pendingRender != null) {
            pendingRender.released = true;
            pendingRender = null;
        }
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        removeCallbacks(followTargets);
        stopHold();
        cancelRemove();
        noticeView.removeCallbacks(hideNotice);
        NotificationCenter.getInstance(currentAccount).removeObserver(fileListener, NotificationCenter.fileLoaded);
        for (Drawable drawable : emojiDrawables.values()) {
            if (drawable instanceof org.telegram.ui.Components.e5_2) {
                ((org.telegram.ui.Components.e5_2) drawable).removeView(this);
            }
        }
    }

    /** An emoji drawn as text in its bounds. */
    private static final class EmojiTextDrawable extends Drawable {
        private final String emoji;
        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        EmojiTextDrawable(String emoji) {
            this.emoji = emoji;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            paint.setTextSize(bounds.height() * 0.8f);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(emoji, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
