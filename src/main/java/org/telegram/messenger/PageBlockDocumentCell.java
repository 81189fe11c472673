/*
 * Renders a document block inside a rich message as a card: an optional rounded thumbnail (or a
 * plain icon slot), a progress circle, the file name and size, and an optional menu button on the
 * right. The constructor resolves the document and fixes the geometry, then builds the text
 * layouts and the initial download state. draw rebuilds the text whenever the available width
 * changes, and it records the menu hit area that onTouchEvent later tests. Taps open the local
 * file or start or cancel a download through FileLoader. The loader reports back through the
 * FileLoadListener callbacks, and each callback ends in updateDownloadState, which keeps
 * downloadState, the icon and the progress in step.
 */
package org.telegram.messenger;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.io.File;

import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadialProgress2;

public final class PageBlockDocumentCell extends BaseMessageCell implements FileLoadListener {
    
    /**
     * Sizes below are in dp and are passed through AndroidUtilities.dp before use; AVATAR_SIZE is
     * the square thumbnail side.
     */
    private static final int AVATAR_SIZE = 86;
    private static final float LEFT_PADDING = 10;
    private static final int TEXT_LEFT_NO_AVATAR = 16;
    private static final int ICON_SIZE = 42;
    private static final int TEXT_SPACING = 14;

    /**
     * Resolved from the block's document_id by the layout; draw returns at once when it is null.
     */
    public final TLRPC.Document document;
    public final int thumbLeft;           // thumb left (actual pixel x, after leftInset)
    public final int textLeft;      // text left when no thumb
    public final boolean hasThumb;

    public final ImageReceiver imageReceiver = new ImageReceiver(null);
    public int downloadState;       // 0=can open, 1=download, 2=cancel
    public final int observerTag;

    public final RadialProgress2 progress;

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint sizePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout titleLayout;
    public StaticLayout sizeLayout;

    /**
     * Width the text layouts were last built for; draw compares it with getAvailableWidth and
     * rebuilds on any difference.
     */
    public int contentWidth = -1;

    public PageBlockDocumentCell(RichMessageLayout layout, Rect bounds, int index, TL_iv.pageBlockDocument block) {
        super(layout, bounds, index);

        document = layout.findDocument(block.document_id);
        thumbLeft = layout.leftInset + AndroidUtilities.dp(LEFT_PADDING);
        textLeft = AndroidUtilities.dp(TEXT_LEFT_NO_AVATAR);
        hasThumb = MessageObject.hasDocumentThumb(document);

        // Identifies this cell to ImageLoader as a loading-file observer; it is returned by
        // getObserverTag.
        observerTag = ImageLoader.getInstance(layout.accountId).generateObserverTag();

        progress = new RadialProgress2(null, null);
        progress.setCircleRadius(AndroidUtilities.dp(ICON_SIZE) / 2);

        // The circle is centred in the thumbnail when there is one: (86 - 42) / 2 = 22dp from
        // thumbLeft and 10 + 22 = 32dp from the top; otherwise it sits at textLeft, 9dp down.
        int leftAvatarX = hasThumb ? (AndroidUtilities.dp(AVATAR_SIZE) - AndroidUtilities.dp(ICON_SIZE)) / 2 + thumbLeft : textLeft;
        int leftAvatarY = hasThumb ? (AndroidUtilities.dp(10) + (AndroidUtilities.dp(AVATAR_SIZE) - AndroidUtilities.dp(ICON_SIZE)) / 2) : AndroidUtilities.dp(9);
        progress.setProgressRect(leftAvatarX, leftAvatarY, leftAvatarX + AndroidUtilities.dp(ICON_SIZE), leftAvatarY + AndroidUtilities.dp(ICON_SIZE));

        imageReceiver.setRoundRadius(AndroidUtilities.dp(6));
        imageReceiver.useRoundRadius = true;
        if (hasThumb) {
            // Picks the thumb closest to 320; if none is found the location is null and only the
            // placeholder from the document thumbs is shown.
            TLRPC.PhotoSize thumbSize = FileLoader.getClosestPhotoSizeWithSize(document.thumbs, 320, false, null, true);
            imageReceiver.setImageCoords(thumbLeft, AndroidUtilities.dp(10), AndroidUtilities.dp(AVATAR_SIZE), AndroidUtilities.dp(AVATAR_SIZE));
            imageReceiver.setImage(
                    thumbSize != null ? ImageLocation.getForDocument(thumbSize, document) : null,
                    "86_86",
                    LoadingProgressStore.getThumbPlaceholder(document.thumbs), null,
                    layout.messageObject, 1
            );
        }

        // Text layouts must exist before draw, getWidth or the download state use them.
        updateLayouts();
        updateDownloadState(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (document == null) {
            return;
        }

        int w = getAvailableWidth();
        if (contentWidth != w) {
            updateLayouts();
        }

        canvas.save();
        // thumbLeft and touchRect include leftInset, so shifting the canvas back by it draws them
        // relative to the cell; onTouchEvent adds leftInset to event x for the same reason.
        canvas.translate(-layout.leftInset, 0);

        // When the thumbnail is not ready to draw, a rounded box of the same size and 6dp radius
        // is filled instead; channel posts use the Out colour keys and others the In keys.
        if (hasThumb && !imageReceiver.draw(canvas, null)) {
            int color = Theme.getColor(layout.isChannelPost() ? Theme.key_docThumbBackgroundOut : Theme.key_docThumbBackgroundIn, layout.theme);
            backgroundPaint.setColor(color);
            canvas.drawRoundRect(thumbLeft, AndroidUtilities.dp(10), thumbLeft + AndroidUtilities.dp(AVATAR_SIZE), AndroidUtilities.dp(10 + AVATAR_SIZE), AndroidUtilities.dp(6), AndroidUtilities.dp(6), backgroundPaint);
        }

        progress.draw(canvas);

        int titleColor = Theme.getColor(layout.isChannelPost() ? Theme.key_docTitleOut : Theme.key_docTitleIn, layout.theme);
        titlePaint.setColor(titleColor);
        int textColor = Theme.getColor(layout.isChannelPost() ? Theme.key_docSizeOut : Theme.key_docSizeIn, layout.theme);
        sizePaint.setColor(textColor);

        // With a thumbnail the text starts 97dp past thumbLeft (86dp thumb plus an 11dp gap);
        // without one it starts at 16 + 42 + 14 = 72dp.
        int textX = hasThumb ? AndroidUtilities.dp(97) + thumbLeft : textLeft + AndroidUtilities.dp(ICON_SIZE) + AndroidUtilities.dp(TEXT_SPACING);
        int textTop = AndroidUtilities.dp(11);
        // The size line sits 2dp below the bottom of the title layout.
        int sizeTop = textTop + titleLayout.getHeight() + AndroidUtilities.dp(2);

        canvas.save();
        canvas.translate(textX, textTop);
        titleLayout.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.translate(textX, sizeTop);
        sizeLayout.draw(canvas);
        canvas.restore();

        if (document != null && layout.boundCell != null && layout.cellListener != null && layout.cellListener.isDocumentMenuEnabled(layout.boundCell)) {
            Drawable drawable = null;
            if (layout.isChannelPost()) {
                if (layout.theme != null) {
                    drawable = layout.theme.getDrawable("drawableMsgOutMenu");
                }
                if (drawable == null) {
                    drawable = Theme.getThemedDrawable("drawableMsgOutMenu");
                }
            } else {
                drawable = Theme.msgInMenuDrawable;
            }

            // The menu icon is placed 32dp in from the content width, shifted by the right bound,
            // 7dp from the top.
            int dx = bounds.right + contentWidth - AndroidUtilities.dp(32);
            int dy = AndroidUtilities.dp(7);
            drawable.setBounds(dx, dy, dx + drawable.getIntrinsicWidth(), dy + drawable.getIntrinsicHeight());
            drawable.draw(canvas);

            // The hit area is 8dp wider than the icon on each side and 54dp tall; when the menu is
            // disabled it is emptied so taps fall through to the body.
            touchRect.set(dx - AndroidUtilities.dp(8), 0, dx + drawable.getIntrinsicWidth() + AndroidUtilities.dp(8), AndroidUtilities.dp(54));
        } else {
            touchRect.setEmpty();
        }
        canvas.restore();
    }

    public final RectF touchRect = new RectF();
    public boolean cardPressed;
    public boolean iconPressed;

    // The menu button area is handled first, then the document body.
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX() + layout.leftInset;
        float ey = event.getY();
        int account = layout.accountId;

        // A press that starts inside the menu area is tracked apart from the body, and a click is
        // reported only when the finger lifts still inside it.
        boolean currentCardTouched = touchRect.contains(ex, ey);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && currentCardTouched) {
            cardPressed = true;
            return true;
        }
        if (cardPressed) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !currentCardTouched) {
                cardPressed = false;
                return true;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                boolean pressTouched = event.getActionMasked() == MotionEvent.ACTION_UP && currentCardTouched;
                cardPressed = false;
                if (pressTouched && document != null) {
                    if (document != null && layout.boundCell != null && layout.cellListener != null && layout.cellListener.isDocumentMenuEnabled(layout.boundCell)) {
                        if (hostView != null) {
                            hostView.playSoundEffect(SoundEffectConstants.CLICK);
                        }
                        layout.cellListener.onDocumentMenuClick(layout.boundCell, document,
                                getBlockIndex()
                        );
                    }
                    return true;
                }
                return true;
            }
        }
        
        // The body hit area runs from the thumb or text start to 12dp short of the content width,
        // and from 10dp down to 96dp with a thumbnail or 53dp without.
        int leftX = hasThumb ? thumbLeft : textLeft;
        int rightX = contentWidth - AndroidUtilities.dp(12);
        int topY = AndroidUtilities.dp(LEFT_PADDING);
        int bottomY = AndroidUtilities.dp(hasThumb ? 96 : 53);
        boolean currentTouched = ex >= leftX && ex <= rightX && ey >= topY && ey <= bottomY;

        // Returning true on a body ACTION_DOWN keeps this cell receiving the rest of the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && currentTouched) {
            iconPressed = true;
            return true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && iconPressed) {
            iconPressed = false;
            if (currentTouched) {
                if (hostView != null) {
                    hostView.playSoundEffect(SoundEffectConstants.CLICK);
                }
                if (downloadState == 0) {
                    View v = hostView;
                    Context context = v == null ? null : v.getContext();
                    // Unwraps ContextWrapper layers until an Activity is reached; when there is no
                    // host view or no Activity is found, nothing is opened.
                    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    final Activity parentActivity = context instanceof Activity ? (Activity) context : null;
                    final File file = getLocalFile();

                    if (parentActivity != null && file != null) {
                        AndroidUtilities.openForView(file, FileLoader.getDocumentFileName(document), document.mime_type, parentActivity, layout.theme, false);
                    }
                } else if (downloadState == 1 && document != null) {
                    // State flips to 2 at once, before the loader reports anything, so a second
                    // tap cancels the download.
                    FileLoader.getInstance(account).loadFile(document, layout.messageObject, 1, 1);
                    downloadState = 2;
                    progress.setIcon(3, true, true);
                } else if (downloadState == 2 && document != null) {
                    FileLoader.getInstance(account).cancelLoadFile(document);
                    downloadState = 1;
                    progress.setIcon(2, false, true);
                }
                if (hostView != null) {
                    hostView.invalidate();
                }
            }
            return true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            iconPressed = false;
        }
        // While a press is active the event is consumed, so moves during the gesture stay with
        // this cell.
        return iconPressed;
    }

    @Override
    public final int getHeight() {
        // Heights are 86 + 20 = 106dp with a thumbnail and 60dp without, plus the vertical bounds.
        return bounds.top + AndroidUtilities.dp(hasThumb ? AVATAR_SIZE + 20 : 60) + bounds.bottom;
    }

    @Override
    public final int getWidth() {
        int maxX;
        if (hasThumb) {
            // leftInset is subtracted because thumbLeft already includes it; with a thumbnail the
            // width ends at the thumbnail's right edge.
            maxX = thumbLeft - layout.leftInset + AndroidUtilities.dp(AVATAR_SIZE);
        } else {
            // Without a thumbnail the width follows the last line of the size text, rounded up; it
            // is 0 before any layout exists.
            int sizeW = sizeLayout != null && sizeLayout.getLineCount() > 0 ? (int) Math.ceil(sizeLayout.getLineWidth(sizeLayout.getLineCount() - 1)) : 0;
            maxX = textLeft - layout.leftInset + AndroidUtilities.dp(ICON_SIZE) + AndroidUtilities.dp(TEXT_SPACING) + sizeW;
        }
        return bounds.left + maxX + bounds.right;
    }

    @Override
    public final int getMinWidth() {
        String docName = document == null ? "" : FileLoader.getDocumentFileName(document);
        String sizeStr = document != null ? AndroidUtilities.formatFileSize(document.size, false, false) : "";
        float titleW = titlePaint.measureText(docName);
        float sizeW = sizePaint.measureText(sizeStr);
        int textW = (int) Math.ceil(Math.max(titleW, sizeW));
        // Width of everything before the text: with a thumbnail 86 + 10 + 11 = 107dp, otherwise
        // 72dp as in draw.
        int contentW = hasThumb ? AndroidUtilities.dp(AVATAR_SIZE + LEFT_PADDING + 11) : textLeft + AndroidUtilities.dp(ICON_SIZE) + AndroidUtilities.dp(TEXT_SPACING);
        // The card is at least 220dp wide, and text wider than that pushes it out by 48dp of
        // slack. For example, at density 1 a 150px name gives 107 + 150 + 48 = 305; maxWidth then
        // caps the result.
        int cellW = Math.max(AndroidUtilities.dp(220), contentW + textW + AndroidUtilities.dp(48));
        int width = Math.min(maxWidth, cellW);
        return bounds.left + width + bounds.right;
    }

    @Override
    public final void onDetached() {
        // Attaches the progress and the image to the current host view, restarts image loading and
        // refreshes the download state without animation.
        View view = hostView;
        if (view != null) {
            progress.setParent(view);
            imageReceiver.setParentView(view);
        }
        imageReceiver.onAttachedToWindow();
        updateDownloadState(false);
    }

    @Override
    public final void onAttachedChanged(boolean attached) {
        updateDownloadState(true);
    }

    @Override
    public final void onRecycle() {
        // Detaches the image and unregisters the loader observer, so no progress callbacks reach a
        // recycled cell.
        imageReceiver.onDetachedFromWindow();
        ImageLoader.getInstance(layout.accountId).removeLoadingFileObserver(this);
    }

    @Override
    public final void onDownloadComplete(String location) {
        // Fills the circle first, then recomputes; once the file exists on disk the state becomes
        // 0.
        progress.setProgress(true, 1);
        updateDownloadState(true);
    }

    @Override
    public final void onTimeUpdate(long time, long totalFileSize) {}

    @Override
    public final void onDownloadProgress(long total, long size) {
        // Fraction of bytes received, clamped to 1; a size of zero or less yields 0. For example,
        // 512 of 2048 gives 0.25.
        float progressValue = size <= 0 ? 0 : Math.min(1f, total / (float) size);
        progress.setProgress(true, progressValue);
        // Progress reported while the state is not yet 2 (for example, a download started
        // elsewhere) resyncs the state and icon.
        if (downloadState != 2) {
            updateDownloadState(true);
        }
    }

    @Override
    public final int getObserverTag() {
        return observerTag;
    }

    public final int getAvailableWidth() {
        int w = maxWidth;
        int containerWidth = layout.contentWidth;
        if (containerWidth > 0) {
            // The container width, minus the horizontal bounds and floored at 0, can narrow
            // maxWidth. For example, with maxWidth 300, container 280 and bounds 10 and 10, w =
            // min(300, 260) = 260; the insets are then added back.
            w = Math.min(w, Math.max(0, containerWidth - bounds.left - bounds.right));
        }
        return layout.leftInset + layout.rightInset + w;
    }

    public final File getLocalFile() {
        if (document == null) {
            return null;
        }
        FileLoader.getInstance(layout.accountId);
        // The first lookup is returned only if the file exists; otherwise the path from the second
        // lookup is returned even when nothing is there, so callers test exists themselves.
        File file = FileLoader.getPathToAttach(document, null, false, true);
        if (file != null && file.exists()) {
            return file;
        }
        FileLoader.getInstance(layout.accountId);
        file = FileLoader.getPathToAttach(document, null, true, true);
        return file;
    }

    public final void updateLayouts() {
        contentWidth = getAvailableWidth();
        int textStart = hasThumb ? AndroidUtilities.dp(97) + thumbLeft : textLeft + AndroidUtilities.dp(ICON_SIZE) + AndroidUtilities.dp(TEXT_SPACING);
        // The text width is derived from the space left after textStart, with 48dp and 40dp passed
        // in as limits.
        int textW = DorveNoViewUtils.maxSubtractDp(48, contentWidth - textStart, AndroidUtilities.dp(40));

        // Title and size are drawn 1dp and 3dp smaller than the layout's font size.
        titlePaint.setTextSize(AndroidUtilities.dp(layout.fontSize - 1));
        titlePaint.setTypeface(AndroidUtilities.getBoldTypeface());

        sizePaint.setTextSize(AndroidUtilities.dp(layout.fontSize - 3));

        String docName = document == null ? "" : FileLoader.getDocumentFileName(document);
        // The name is cut to one line with a trailing ellipsis at the computed width.
        CharSequence title = TextUtils.ellipsize(docName, titlePaint, textW, TextUtils.TruncateAt.END);
        CharSequence sizeText = document != null ? AndroidUtilities.formatFileSize(document.size, false, false) : "";

        titleLayout = new StaticLayout(title, titlePaint, textW, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);
        sizeLayout = new StaticLayout(sizeText, sizePaint, textW, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);
    }

    public final void updateDownloadState(boolean animated) {
        if (hasThumb) {
            progress.setColorKeys(Theme.key_mediaCircle, Theme.key_mediaCirclePressed, Theme.key_mediaIcon, Theme.key_mediaIconPressed);
            progress.progressColor = Theme.getColor(Theme.key_mediaProgress, layout.theme);
        } else {
            // Without a thumbnail the circle uses the file colour keys, chosen by the same
            // channel-post rule as draw.
            int inc = layout.isChannelPost() ? Theme.key_fileCircleOut : Theme.key_fileCircleIn;
            int ic = layout.isChannelPost() ? Theme.key_fileCirclePressedOut : Theme.key_fileCirclePressedIn;
            int cc = layout.isChannelPost() ? Theme.key_fileIconOut : Theme.key_fileIconIn;
            int cp = layout.isChannelPost() ? Theme.key_fileIconPressedOut : Theme.key_fileIconPressedIn;
            progress.setColorKeys(inc, ic, cc, cp);
            progress.progressColor = Theme.getColor(layout.isChannelPost() ? Theme.key_fileProgressOut : Theme.key_fileProgressIn, layout.theme);
        }

        String dlName = FileLoader.getAttachFileName(null, document);
        File file = getLocalFile();
        // A file on disk means there is nothing left to observe, so the observer is dropped and
        // the state is 0.
        if (file != null && file.exists()) {
            ImageLoader.getInstance(layout.accountId).removeLoadingFileObserver(this);
            downloadState = 0;
            progress.setIcon(hasThumb ? 4 : 5, false, animated);
        } else if (!TextUtils.isEmpty(dlName)) {
            // Registers for progress under the attach name before checking whether a load is
            // running, so callbacks arrive in either case.
            ImageLoader.getInstance(layout.accountId).addLoadingFileObserver(dlName, null, this);
            if (FileLoader.getInstance(layout.accountId).isLoadingFile(dlName)) {
                downloadState = 2;
                // A running download resumes from the progress stored for this file name, or from
                // 0 if none is stored.
                Float p = LoadingProgressStore.getInstance().getFileProgress(dlName);
                progress.setProgress(animated, p != null ? p.floatValue() : 0);
                progress.setIcon(3, true, animated);
            } else {
                downloadState = 1;
                progress.setProgress(animated, 0);
                progress.setIcon(2, false, animated);
            }
        } else {
            // With no attach name the icon is set but downloadState keeps its previous value.
            progress.setIcon(4, false, animated);
        }

        if (hostView != null) {
            hostView.invalidate();
        }
    }
}
