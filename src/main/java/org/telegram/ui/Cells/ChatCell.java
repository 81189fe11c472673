package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;

import java.util.regex.Matcher;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoadListener;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.ImageLoader;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RadialProgress2;
import org.telegram.ui.Components.WidgetContainerView;
import org.telegram.ui.Components.yh_2;
import org.telegram.ui.Wallet.WalletActionCard;
import org.telegram.utils.twidget.WidgetCache;
import org.telegram.utils.twidget.WidgetEntry;

import preview.MediaPreview;
import ui.attach.DocumentImageDrawable;
import ui.attach.DocumentProgressDrawable;
import ui.attach.FileMediaDrawable;
import ui.attach.FileNameDrawable;
import ui.attach.LinkPreviewDrawable;
import ui.attach.LocationDrawable;
import ui.attach.MessageImageDrawable;

/**
 * A message of the dialog screen in its bubble: its text, its rich message (through
 * {@link RichMessageLayout}), or, for a gram transfer, the wallet's transfer card. Outgoing
 * messages sit on the right, incoming on the left; a service action is centred. A bot's message
 * that carries a widget shows the widget in its {@link WidgetContainerView}. A message's document
 * shows as a file row under its text (with a thumbnail: as its picture), a photo or a place as its
 * picture, a file on its way as the download's progress, and a web link in its text as a link preview.
 */
public class ChatCell extends ListCell implements FileLoadListener {
    /** How far the content may scroll inside the cell; nothing in a message scrolls here. */
    public int scrollRange;
    /** The visible band of the cell in its list, from {@link #contentTop}; 0 when it is all shown. */
    public int visibleTop;
    public int visibleHeight;
    /** Where the content starts in the cell. */
    public int contentTop;

    /** The dialog screen that shows the cell. */
    public org.telegram.ui.ChatActivity host;
    public MessageObject messageObject;
    public RichMessageLayout richLayout;
    public WalletActionCard walletCard;
    /** The widget of a bot's widget message; null for other messages. */
    public WidgetContainerView widgetView;
    /**
     * The attachment under the text: a document's file row ({@link #documentPreview}) or a link's
     * preview ({@link #linkPreview}); null when the message has neither.
     */
    public View attachView;
    public FileNameDrawable documentPreview;
    public LinkPreviewDrawable linkPreview;
    /** The picture of a photo, a place or a document's thumbnail, or a download's progress; null for none. */
    public MediaPreview mediaPreview;
    private final int observerTag = ImageLoader.getInstance().generateObserverTag();
    private MessageListener listener;
    private StaticLayout textLayout;
    private final ThemeDelegate theme;
    private final DrawState drawState = new DrawState();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private boolean active;
    /** The check boxes of the cell's messages while messages are being picked; null otherwise. */
    public org.telegram.ui.Components.CheckBoxBase[] checkBoxes;
    /** The check box drawn highlighted, or -1. */
    public int highlightedCheckBox = -1;

    /** The index in {@link #checkBoxes} of {@code message}'s box: 0 for the cell's message, else -1. */
    public int getCheckBoxIndex(MessageObject message) {
        return message != null && message == messageObject ? 0 : -1;
    }

    /** Whether the cell is in a window now. */
    public boolean attachedToWindow;

    /** The paints of a cell's title and date lines, see {@link CellTextLayout}. */
    public static final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public static final TextPaint datePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    static {
        titlePaint.setTextSize(AndroidUtilities.dp(14));
        titlePaint.setTypeface(AndroidUtilities.bold());
        datePaint.setTextSize(AndroidUtilities.dp(12));
    }

    /** {@code text} laid out in lines of at most {@code width}; null for no text or no room. */
    public static StaticLayout createTextLayout(CharSequence text, TextPaint paint, int width) {
        if (TextUtils.isEmpty(text) || width <= 0) {
            return null;
        }
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    /** The height of {@code layout}; 0 for none. */
    public static int getLayoutHeight(StaticLayout layout) {
        return layout == null ? 0 : layout.getHeight();
    }

    /** {@code text} as text that spans can be added to; null for no text. */
    public static SpannableStringBuilder toSpannable(CharSequence text) {
        return TextUtils.isEmpty(text) ? null : new SpannableStringBuilder(text);
    }

    public ChatCell(Context context, ThemeDelegate theme) {
        super(context);
        this.theme = theme;
        setWillNotDraw(false);
        textPaint.setTextSize(AndroidUtilities.dp(16));
    }

    /** Whether the cell is on screen in its list. */
    public boolean isActive() {
        return active;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        active = true;
        attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        active = false;
        attachedToWindow = false;
    }

    private static TLRPC.TL_messageActionGramTransfer gramTransfer(MessageObject messageObject) {
        TLRPC.Message message = messageObject.messageOwner;
        return message instanceof TLRPC.TL_messageService && ((TLRPC.TL_messageService) message).action instanceof TLRPC.TL_messageActionGramTransfer
                ? (TLRPC.TL_messageActionGramTransfer) ((TLRPC.TL_messageService) message).action : null;
    }

    /**
     * Shows {@code messageObject} again after it changed (with {@link MessageObject#forceUpdate}
     * set). The flags say whether it joins the messages above and below and whether it is first in
     * the chat, and whether to animate; this cell draws them all alike.
     */
    public void updateMessageObject(MessageObject messageObject, MessageListener listener, boolean pinnedBottom,
                                    boolean pinnedTop, boolean firstInChat, boolean animated) {
        setMessageObject(messageObject, listener);
        messageObject.forceUpdate = false;
    }

    /** The message shown; null before one is set. */
    public MessageObject getMessageObject() {
        return messageObject;
    }

    /** Shows the message again, as it now is (its translation turned on or off). */
    public void refresh() {
        if (messageObject != null) {
            setMessageObject(messageObject, listener);
        }
        requestLayout();
        invalidate();
    }

    /** Shows {@code messageObject}; {@code listener} hears the rich message's page requests. */
    public void setMessageObject(MessageObject messageObject, MessageListener listener) {
        boolean isNew = this.messageObject != messageObject;
        if (richLayout != null && isNew) {
            richLayout.detachView(this);
            richLayout = null;
        }
        this.messageObject = messageObject;
        this.listener = listener;
        textLayout = null;
        TLRPC.TL_messageActionGramTransfer transfer = gramTransfer(messageObject);
        if (transfer != null && this instanceof WalletCell) {
            if (walletCard == null) {
                walletCard = new WalletActionCard((WalletCell) this, theme);
            }
            walletCard.bind(messageObject.isOutOwner(), transfer, null, 0, isNew, false);
        }
        WidgetEntry widget = WidgetCache.register(messageObject.currentAccount, messageObject);
        if (widget != null) {
            if (widgetView == null) {
                widgetView = new WidgetContainerView(getContext(), theme);
                addView(widgetView);
            }
            widgetView.bind(widget);
        } else if (widgetView != null) {
            removeView(widgetView);
            widgetView = null;
        }
        if (isNew || attachView == null) {
            bindAttachment(messageObject);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Shows the message's place, photo (downloaded first) or document with a thumbnail (downloaded
     * on a tap) as a picture, the download's progress while one is on its way, another document as
     * a file row, or the first web link of its text as a link preview.
     */
    private void bindAttachment(MessageObject messageObject) {
        if (attachView != null) {
            removeView(attachView);
            attachView = null;
        }
        documentPreview = null;
        linkPreview = null;
        mediaPreview = null;
        int currentAccount = messageObject.currentAccount;
        ImageLoader.getInstance(currentAccount).removeLoadingFileObserver(this);
        TLRPC.Document document = messageObject.getDocument();
        TLRPC.MessageMedia media = messageObject.messageOwner.media;
        TLRPC.PhotoSize photoSize = media instanceof TLRPC.TL_messageMediaPhoto && media.photo != null
                ? FileLoader.getClosestPhotoSizeWithSize(media.photo.sizes, AndroidUtilities.dp(320)) : null;
        String fileName = photoSize != null ? FileLoader.getAttachFileName(photoSize) : document != null ? FileLoader.getAttachFileName(document) : null;
        String text = messageObject.messageOwner.message;
        Matcher link = text == null ? null : Patterns.WEB_URL.matcher(text);
        if (fileName != null && FileLoader.getInstance(currentAccount).isLoadingFile(fileName)) {
            mediaPreview = new DocumentProgressDrawable(messageObject);
        } else if (media instanceof TLRPC.TL_messageMediaGeo) {
            mediaPreview = new LocationDrawable(media);
        } else if (photoSize != null) {
            java.io.File file = FileLoader.getPathToAttach(photoSize, null, true, true);
            if (file.exists()) {
                org.telegram.messenger.ze_2 picture = new org.telegram.messenger.ze_2();
                picture.g = file.getAbsolutePath();
                mediaPreview = new MessageImageDrawable(new org.telegram.messenger.bz(picture));
            } else {
                mediaPreview = new DocumentProgressDrawable(messageObject);
                FileLoader.getInstance(currentAccount).loadFile(org.telegram.messenger.ImageLocation.getForPhoto(photoSize, media.photo), messageObject, null, 1, 1);
            }
        } else if (document != null && messageObject.getRichMessage() == null && MessageObject.hasDocumentThumb(document)) {
            mediaPreview = new DocumentImageDrawable(messageObject, document);
        }
        if (fileName != null) {
            ImageLoader.getInstance(currentAccount).addLoadingFileObserver(fileName, messageObject, this);
        }
        if (mediaPreview != null) {
            yh_2 view = new yh_2(getContext());
            // A plain placeholder while the picture loads; the map of a place stays one (no map server here).
            view.setBackgroundColor(Theme.getColor(Theme.key_textGray, theme));
            view.setPreview(mediaPreview);
            if (mediaPreview instanceof DocumentImageDrawable) {
                view.setOnClickListener(v -> FileLoader.getInstance(currentAccount).loadFile(document, messageObject, 1, 1));
            }
            attachView = view;
        } else if (document != null && messageObject.getRichMessage() == null) {
            attachView = new View(getContext());
            documentPreview = FileMediaDrawable.buildPreview(attachView, FileLoader.getDocumentFileName(document),
                    AndroidUtilities.formatFileSize(document.size, false, false), document, messageObject);
            attachView.setBackground(documentPreview);
        } else if (link != null && link.find()) {
            yh_2 view = new yh_2(getContext());
            linkPreview = new LinkPreviewDrawable(link.group());
            view.setPreview(linkPreview);
            attachView = view;
        } else {
            return;
        }
        addView(attachView);
    }

    /** The size of the attachment under the text: a file row as wide as the content, a picture or a link's preview a square. */
    private void measureAttachment(int available) {
        if (documentPreview != null) {
            attachView.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(documentPreview.getIntrinsicHeight(), MeasureSpec.EXACTLY));
        } else {
            int side = AndroidUtilities.dp(mediaPreview != null ? 120 : 44);
            attachView.measure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
        }
    }

    private int contentWidth(int width) {
        return Math.max(AndroidUtilities.dp(80), width * 4 / 5 - AndroidUtilities.dp(24));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = AndroidUtilities.dp(8);
        contentTop = AndroidUtilities.dp(10);
        if (messageObject != null && gramTransfer(messageObject) != null && walletCard != null) {
            height = contentTop + AndroidUtilities.dp(200) + AndroidUtilities.dp(10);
        } else if (widgetView != null) {
            widgetView.measure(MeasureSpec.makeMeasureSpec(contentWidth(width), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = contentTop + widgetView.getMeasuredHeight() + AndroidUtilities.dp(16);
        } else if (messageObject != null && messageObject.getRichMessage() != null) {
            int available = contentWidth(width);
            if (richLayout == null || richLayout.needsRebuild(messageObject.getRichMessage(), available)) {
                RichMessageLayout previous = richLayout;
                if (previous != null) {
                    previous.detachView(this);
                }
                richLayout = new RichMessageLayout(messageObject, available, previous);
                richLayout.attachCell(this, listener);
                richLayout.attachView(this);
            }
            int content = richLayout.multipart ? Math.min(richLayout.contentHeight, AndroidUtilities.dp(900)) + AndroidUtilities.dp(50) : richLayout.contentHeight;
            height = contentTop + content + AndroidUtilities.dp(16);
        } else if (messageObject != null) {
            CharSequence text = messageObject.messageOwner.message;
            int available = contentWidth(width);
            int content = 0;
            if (!TextUtils.isEmpty(text)) {
                textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, available)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                content = textLayout.getHeight();
            }
            if (attachView != null) {
                measureAttachment(available);
                content += (textLayout != null ? AndroidUtilities.dp(6) : 0) + attachView.getMeasuredHeight();
            }
            if (content > 0) {
                height = contentTop + content + AndroidUtilities.dp(16);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (widgetView != null) {
            int width = widgetView.getMeasuredWidth();
            int x = contentLeft(width);
            widgetView.layout(x, contentTop, x + width, contentTop + widgetView.getMeasuredHeight());
        }
        if (attachView != null && attachView.getMeasuredWidth() > 0) {
            int width = attachView.getMeasuredWidth();
            int x = contentLeft(textLayout != null ? Math.max(width, (int) Math.ceil(maxLineWidth(textLayout))) : width);
            int y = contentTop + (textLayout != null ? textLayout.getHeight() + AndroidUtilities.dp(6) : 0);
            attachView.layout(x, y, x + width, y + attachView.getMeasuredHeight());
        }
    }

    /** The left edge of the bubble's content. */
    private int contentLeft(int contentWidth) {
        boolean outgoing = messageObject != null && messageObject.isOutOwner();
        return outgoing ? getWidth() - contentWidth - AndroidUtilities.dp(20) : AndroidUtilities.dp(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (messageObject == null) {
            return;
        }
        boolean outgoing = messageObject.isOutOwner();
        if (walletCard != null && gramTransfer(messageObject) != null) {
            canvas.save();
            canvas.translate((getWidth() - WalletActionCard.getCardWidth()) / 2f, contentTop);
            walletCard.drawCard(canvas);
            canvas.restore();
            return;
        }
        int width;
        int height;
        if (widgetView != null) {
            width = widgetView.getMeasuredWidth();
            height = widgetView.getMeasuredHeight();
        } else if (richLayout != null) {
            width = richLayout.contentWidth;
            height = getHeight() - contentTop - AndroidUtilities.dp(16);
        } else if (textLayout != null || attachView != null) {
            width = textLayout != null ? (int) Math.ceil(maxLineWidth(textLayout)) : 0;
            height = textLayout != null ? textLayout.getHeight() : 0;
            if (attachView != null) {
                width = Math.max(width, attachView.getMeasuredWidth());
                height += (textLayout != null ? AndroidUtilities.dp(6) : 0) + attachView.getMeasuredHeight();
            }
        } else {
            return;
        }
        int left = contentLeft(width);
        bubble.set(left - AndroidUtilities.dp(10), contentTop - AndroidUtilities.dp(6), left + width + AndroidUtilities.dp(10), contentTop + height + AndroidUtilities.dp(8));
        bubblePaint.setColor(Theme.getColor(outgoing ? Theme.key_bubbleBackground : Theme.key_cardBackground, theme));
        canvas.drawRoundRect(bubble, AndroidUtilities.dp(14), AndroidUtilities.dp(14), bubblePaint);
        if (widgetView != null) {
            return;
        }
        canvas.save();
        canvas.translate(left, contentTop);
        if (richLayout != null) {
            richLayout.draw(canvas, AndroidUtilities.dp(10), AndroidUtilities.dp(10), drawState);
        } else if (textLayout != null) {
            textPaint.setColor(Theme.getColor(Theme.key_textBlack, theme));
            textLayout.draw(canvas);
        }
        canvas.restore();
    }

    private static float maxLineWidth(StaticLayout layout) {
        float max = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            max = Math.max(max, layout.getLineWidth(i));
        }
        return max;
    }

    @Override
    public int getObserverTag() {
        return observerTag;
    }

    /** A photo or document of the message is on disk: its picture shows. */
    @Override
    public void onFileLoaded(String fileName) {
        bindAttachment(messageObject);
        requestLayout();
    }

    /** Another part of the message's file arrived: the progress shows it. */
    @Override
    public void onProgressChanged(long loaded, long total) {
        if (!(mediaPreview instanceof DocumentProgressDrawable)) {
            bindAttachment(messageObject);
            requestLayout();
        }
        if (mediaPreview instanceof DocumentProgressDrawable) {
            RadialProgress2 progress = ((DocumentProgressDrawable) mediaPreview).progress;
            progress.setIcon(RadialProgress2.ICON_CANCEL, true, false);
            progress.setProgress(true, total > 0 ? loaded / (float) total : 0);
        }
    }

    @Override
    public void onRefresh(boolean canceled) {
        bindAttachment(messageObject);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (richLayout != null) {
            float dx = contentLeft(richLayout.contentWidth);
            float dy = contentTop;
            event.offsetLocation(-dx, -dy);
            boolean handled = richLayout.onTouchEvent(event);
            event.offsetLocation(dx, dy);
            if (handled) {
                return true;
            }
        }
        if (walletCard != null && messageObject != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            TLRPC.TL_messageActionGramTransfer transfer = gramTransfer(messageObject);
            if (transfer != null && (transfer.comment_encrypted || transfer.comment_encrypted_preparing) && !walletCard.commentRevealed) {
                revealComment(transfer);
                return true;
            }
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && walletCard != null && gramTransfer(messageObject) != null || super.onTouchEvent(event);
    }

    /**
     * A tap on a hidden comment shows it: the server hands this client the comment already
     * decrypted, and the card keeps it covered until the tap.
     */
    private void revealComment(TLRPC.TL_messageActionGramTransfer transfer) {
        if (transfer.comment == null) {
            return;
        }
        transfer.comment_encrypted = false;
        transfer.comment_encrypted_preparing = false;
        walletCard.bind(messageObject.isOutOwner(), transfer, null, 0, false, false);
        invalidate();
    }
}
