/*
 * Renders an audio block inside a rich message layout as a round play/download button, a seek bar,
 * a title line, a duration line and an optional menu icon. updateDownloadState sets playState from
 * whether the file is cached, streamable or loading, picks the button icon, then calls
 * updateDurationText to sync the seek bar and duration text. onTouchEvent checks the menu
 * rectangle recorded by onDraw, then the seek bar, then the button, and a button tap starts or
 * pauses playback or starts or cancels the download. onAttachToWindow registers four playback
 * notifications that onDetachFromWindow removes along with the file-load observer, so the two
 * calls must be paired.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;

import java.io.File;

import app.messaging.Messages;
import org.dorveno.auth.DorveNoViewUtils;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RadialProgress2;
import org.telegram.ui.Components.SeekBar;
import org.telegram.ui.Components.TypefaceSpan;
import org.telegram.ui.Components.voip.IndexedCallback;

public final class AudioBlockCell extends BaseMessageCell implements FileLoadListener, NotificationObserver {

   /**
    * Null when layoutManager.audioMessages has no entry for the block; onDraw and
    * updateDurationText then return early.
    */
   public final MessageObject audioItem;
   /**
    * Null whenever audioItem is null; isPlayable then reports false and updateDownloadState finds
    * no cache file.
    */
   public final TLRPC.Document document;
   public final RadialProgress2 progress;
   public final SeekBar waveform;

   /**
    * Null when the track has neither title nor performer, in which case onDraw skips it and the
    * seek bar is centred vertically instead.
    */
   public StaticLayout titleLayout;
   public StaticLayout durationLayout;
   /**
    * Last formatted duration, kept so durationLayout is rebuilt only when the shown text actually
    * changes.
    */
   public String lastDurationText;
   /**
    * Shared by the title and duration layouts; updateDurationText sets its color on every call.
    */
   public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

   // 0: ready to play, 1: playing, 2: not downloaded, 3: downloading
   public int playState;
   /**
    * Origin of the seek bar; onDraw translates to it and onTouchEvent subtracts it, so both must
    * use the same values.
    */
   public int textX;
   public int textY;
   /**
    * Width handed to the seek bar; the title is given this plus 50dp.
    */
   public int textWidth;

   public final int leftPadding = AndroidUtilities.dp(16);
   public final int topPadding = AndroidUtilities.dp(9);
   /**
    * Size of the round button; with the paddings above it spans 16dp to 60dp horizontally and 9dp
    * to 53dp vertically.
    */
   public final int blockHeight = AndroidUtilities.dp(44);
   /**
    * Unique per cell from the image loader and returned by getObserverTag while this cell is a
    * file-load observer.
    */
   public final int observerTag;

   /**
    * Width (including insets) used by the last updateLayout; onDraw compares it with the current
    * width to decide whether to relayout.
    */
   public int lastWidth = -1;
   public boolean showMenu;
   /**
    * Hit area of the menu icon, set in onDraw and emptied when no menu is shown, so a touch before
    * the first draw can never hit the menu.
    */
   public final RectF menuRect = new RectF();
   /**
    * True between a down inside menuRect and the matching up or cancel; while set, onTouchEvent
    * does not pass events to the seek bar.
    */
   public boolean menuPressed;

   /**
    * True while the round button is held; the action runs on the following up.
    */
   public boolean pressed;

   /**
    * progress and waveform must be built before updateLayout (which sizes the seek bar) and
    * updateDownloadState (which sets the icon and seek bar progress).
    */
   public AudioBlockCell(RichMessageLayout layoutManager, Rect position, int border, TL_iv.pageBlockAudio block) {
      super(layoutManager, position, border);
      audioItem = layoutManager.audioMessages.get(block);
      document = audioItem != null ? audioItem.getDocument() : null;
      observerTag = ImageLoader.getInstance(layoutManager.accountId).generateObserverTag();

      progress = new RadialProgress2(null, null);
      progress.setCircleRadius(AndroidUtilities.dp(24));
      // The ring's rectangle uses the paddings above; onTouchEvent hit-tests a 48dp square from
      // the same corner.
      progress.setProgressRect(leftPadding, topPadding, leftPadding + blockHeight, topPadding + blockHeight);

      waveform = new SeekBar(null);
      waveform.delegate = new IndexedCallback(this, 15);

      // Sets textX, textY and the layouts before the first draw, then the initial icon and
      // duration.
      updateLayout();
      updateDownloadState(false);
   }

   @Override
   public final boolean isWaveformActive() {
      // True while the user is dragging the seek bar; updateDurationText leaves the seek bar
      // position alone during that time.
      return waveform.dragging;
   }

   //region CELL interface
   @Override
   public final int getHeight() {
      // Content height is fixed at 62dp regardless of whether a title is shown.
      return padding.top + padding.bottom + AndroidUtilities.dp(62);
   }

   @Override
   public final int getRequiredWidth() {
      return measureWidth();
   }

   @Override
   public final void onAttachToWindow() {
      // Without a parent view neither the ring nor the seek bar gets a view to redraw.
      if (parentView != null) {
         progress.setParent(parentView);
         waveform.parentView = parentView;
      }

      // Playback or download may have changed while detached, so the state is recomputed before
      // listening resumes.
      updateDownloadState(false);

      final int accountId = pageLayout.accountId;

      NotificationCenter.getInstance(accountId).addObserver(this, NotificationCenter.playbackReset);
      NotificationCenter.getInstance(accountId).addObserver(this, NotificationCenter.playbackStarted);
      NotificationCenter.getInstance(accountId).addObserver(this, NotificationCenter.playbackStateChanged);
      NotificationCenter.getInstance(accountId).addObserver(this, NotificationCenter.playbackProgressChanged);
   }

   @Override
   public final void onDetachFromWindow() {
      final int accountId = pageLayout.accountId;
      ImageLoader.getInstance(accountId).removeLoadingFileObserver(this);

      NotificationCenter.getInstance(accountId).removeObserver(this, NotificationCenter.playbackReset);
      NotificationCenter.getInstance(accountId).removeObserver(this, NotificationCenter.playbackStarted);
      NotificationCenter.getInstance(accountId).removeObserver(this, NotificationCenter.playbackStateChanged);
      NotificationCenter.getInstance(accountId).removeObserver(this, NotificationCenter.playbackProgressChanged);
   }
   //endregion

   @Override
   public final void onDraw(Canvas canvas) {
      // Nothing is drawn without both the message and its document, and menuRect keeps its
      // previous value.
      if (audioItem == null || document == null) {
         return;
      }

      // Relayout when width or insets change or when menu availability flips; for example once the
      // listener starts allowing the menu, the right reserve grows from 18dp to 42dp and the seek
      // bar narrows by 24dp.
      if (lastWidth != availableWidth + pageLayout.leftInset + pageLayout.rightInset || showMenu != isPlayable()) {
         updateLayout();
      }

      canvas.save();
      // Content is drawn shifted left by leftInset; onTouchEvent adds leftInset back to x so hit
      // tests line up with what is drawn.
      canvas.translate(-pageLayout.leftInset, 0);

      // Each color key is picked by whether the page is a channel post, giving one set for each
      // side.
      int leftIcon = pageLayout.isChannelPost() ? Theme.outLoaderColor : Theme.inLoaderColor;
      int rightIcon = pageLayout.isChannelPost() ? Theme.outLoaderSelectedColor : Theme.inLoaderSelectedColor;
      int fillColor = pageLayout.isChannelPost() ? Theme.outMediaIconColor : Theme.inMediaIconColor;
      int pressedColor = pageLayout.isChannelPost() ? Theme.outMediaIconSelectedColor : Theme.inMediaIconSelectedColor;

      progress.setColorKeys(leftIcon, rightIcon, fillColor, pressedColor);
      progress.overrideColor = Theme.getColor(pageLayout.isChannelPost() ? Theme.outAudioProgressColor : Theme.inAudioProgressColor, pageLayout.theme);
      progress.draw(canvas);

      // Seek bar colors are resolved against the page theme on every draw, so theme changes show
      // up on the next frame.
      int waveActive = Theme.getColor(pageLayout.isChannelPost() ? Theme.outAudioSeekbarColor : Theme.inAudioSeekbarColor, pageLayout.theme);
      int waveInactive = Theme.getColor(pageLayout.isChannelPost() ? Theme.outAudioSeekbarCacheColor : Theme.inAudioSeekbarCacheColor, pageLayout.theme);
      int menuActive = Theme.getColor(pageLayout.isChannelPost() ? Theme.outAudioSeekbarFillColor : Theme.inAudioSeekbarFillColor, pageLayout.theme);
      int menuInactive = Theme.getColor(pageLayout.isChannelPost() ? Theme.outAudioSeekbarFillColor : Theme.inAudioSeekbarFillColor, pageLayout.theme);
      int menuPressedColor = Theme.getColor(pageLayout.isChannelPost() ? Theme.outAudioSeekbarSelectedColor : Theme.inAudioSeekbarSelectedColor, pageLayout.theme);

      waveform.setColors(waveActive, waveInactive, menuActive, menuInactive, menuPressedColor);

      canvas.save();
      canvas.translate(textX, textY);
      waveform.draw(canvas);
      canvas.restore();

      if (durationLayout != null) {
         canvas.save();
         // Duration and title sit 54dp right of leftPadding (70dp), left of the seek bar at 110dp
         // (16 + 50 + 44); duration is 6dp below textY, title 16dp above.
         canvas.translate(leftPadding + AndroidUtilities.dp(54), textY + AndroidUtilities.dp(6));
         durationLayout.draw(canvas);
         canvas.restore();
      }

      if (titleLayout != null) {
         canvas.save();
         canvas.translate(leftPadding + AndroidUtilities.dp(54), textY - AndroidUtilities.dp(16));
         titleLayout.draw(canvas);
         canvas.restore();
      }

      if (showMenu) {
         Drawable menu;
         // Channel posts use the page theme's menu drawable and fall back to the global one when
         // the theme lacks it.
         if (pageLayout.isChannelPost()) {
            menu = (pageLayout.theme != null) ? pageLayout.theme.getDrawable("drawableMsgOutMenu") : null;
            if (menu == null) {
               menu = Theme.getThemeDrawable("drawableMsgOutMenu");
            }
         } else {
            menu = Theme.inMenuDrawable;
         }
         // The icon is placed 32dp left of padding.right + lastWidth.
         final int left = padding.right + lastWidth - AndroidUtilities.dp(32);
         final int top = AndroidUtilities.dp(7);
         menu.setBounds(left, top, left + menu.getIntrinsicWidth(), top + menu.getIntrinsicHeight());
         menu.draw(canvas);
         // The touch area reaches 8dp beyond the icon on each side and spans the top 54dp, larger
         // than the drawn icon.
         menuRect.set(left - AndroidUtilities.dp(8), 0, left + menu.getIntrinsicWidth() + AndroidUtilities.dp(8), AndroidUtilities.dp(54));
      } else {
         menuRect.setEmpty();
      }

      canvas.restore();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      final int action = event.getActionMasked();
      // localX and localY are the same values as x and y, in the inset-corrected space that
      // menuRect and the button bounds use.
      final float x = event.getX() + pageLayout.leftInset;
      final float y = event.getY();
      final float localX = x;
      final float localY = y;
      final boolean inMenu = menuRect.contains(localX, localY);

      // A down inside the menu captures the gesture ahead of the seek bar and button.
      if (action == MotionEvent.ACTION_DOWN && inMenu) {
         menuPressed = true;
         return true;
      }
      if (menuPressed) {
         // Dragging off the menu drops the press without firing a click.
         if (action == MotionEvent.ACTION_MOVE && !inMenu) {
            menuPressed = false;
            return true;
         }
         if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A click fires only on an up inside the menu while isPlayable still holds; a cancel
            // just clears the press.
            final boolean tapped = action == MotionEvent.ACTION_UP && inMenu;
            menuPressed = false;
            if (tapped && isPlayable()) {
               if (parentView != null) {
                  parentView.playSoundEffect(SoundEffectConstants.CLICK);
               }
               pageLayout.cellListener.onAudioMenuClick(pageLayout.boundCell, document, getBlockTag());
            }
            return true;
         }
      }

      // Seek bar coordinates are relative to its drawn origin; setInteracting brackets the drag
      // from down to up or cancel.
      if (waveform.onTouch(x - textX, y - textY, action)) {
         if (action == MotionEvent.ACTION_DOWN) {
            setInteracting(true);
         }
         if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setInteracting(false);
         }
         if (parentView != null) {
            parentView.invalidate();
         }
         return true;
      }

      // The button hit area is a 48dp square from (leftPadding, topPadding), 4dp larger than the
      // 44dp ring.
      if (action == MotionEvent.ACTION_DOWN && playState != -1 && localX >= leftPadding && localX <= leftPadding + AndroidUtilities.dp(48)
            && localY >= topPadding && localY <= topPadding + AndroidUtilities.dp(48)) {
         pressed = true;
         if (parentView != null) {
            parentView.invalidate();
         }
         return true;
      }
      // State changes on release: 0 plays (to 1), 1 pauses (to 0), 2 starts the download (to 3),
      // and 3 cancels it (back to 2).
      if (pressed && action == MotionEvent.ACTION_UP) {
         pressed = false;
         if (parentView != null) {
            parentView.playSoundEffect(SoundEffectConstants.CLICK);
         }
         final int accountId = pageLayout.accountId;
         if (playState == 0) {
            // playState only advances if MediaController accepts the request; otherwise the icon
            // stays as it was.
            if (MediaController.getInstance().playMessage(pageLayout.mediaMessages, audioItem, 0, false, null, 0)) {
               playState = 1;
               progress.setIcon(getPlayStateIcon(), false, true);
               if (parentView != null) {
                  parentView.invalidate();
               }
            }
         } else if (playState == 1) {
            if (MediaController.getInstance().pauseMessage(audioItem, true)) {
               playState = 0;
               progress.setIcon(getPlayStateIcon(), false, true);
               if (parentView != null) {
                  parentView.invalidate();
               }
            }
         } else if (playState == 2) {
            // The ring is reset to zero before the load starts so it does not show a stale
            // fraction.
            progress.setProgress(false, 0f);
            FileLoader.getInstance(accountId).loadFile(document, pageLayout.messageObject, 1, 1);
            playState = 3;
            progress.setIcon(getPlayStateIcon(), true, true);
            if (parentView != null) {
               parentView.invalidate();
            }
         } else if (playState == 3) {
            FileLoader.getInstance(accountId).cancelLoadFile(document);
            playState = 2;
            progress.setIcon(getPlayStateIcon(), false, true);
            if (parentView != null) {
               parentView.invalidate();
            }
         }
         if (parentView != null) {
            parentView.invalidate();
         }
         return true;
      } else if (pressed && action == MotionEvent.ACTION_CANCEL) {
         pressed = false;
      }
      // Returns true only while the button is still held, so other events are not consumed.
      return pressed;
   }

   //region FILE LOAD callbacks
   @Override
   public final void onFileLoaded(String key) {
      // Fills the ring, then recomputes; the cache file now exists, so the icon switches to play
      // or pause.
      progress.setProgress(true, 1f);
      updateDownloadState(true);
   }

   @Override
   public final void onRefresh(boolean fromControl) {
      updateDownloadState(true);
   }
   //endregion

   //region NOTIFICATION listeners
   @Override
   public final void didReceivedNotification(int id, int account, Object... args) {
      // playbackReset, playbackStarted and playbackStateChanged all just recompute state and icon.
      if (audioItem != null) {
         if (id == NotificationCenter.playbackReset) {
            updateDownloadState(true);
         } else if (id == NotificationCenter.playbackStarted || id == NotificationCenter.playbackStateChanged) {
            updateDownloadState(true);
         } else if (id == NotificationCenter.playbackProgressChanged) {
            // args[0] carries the message id; only the playing message's progress, elapsed seconds
            // and buffer fraction are copied into audioItem.
            final Integer messageId = (Integer) args[0];
            if (audioItem.getId() == messageId) {
               final MessageObject playing = MediaController.getInstance().playingMessageObject;
               if (playing != null) {
                  audioItem.audioProgress = playing.audioProgress;
                  audioItem.audioProgressSec = playing.audioProgressSec;
                  audioItem.bufferedProgress = playing.bufferedProgress;
                  updateDurationText();
               }
            }
         }
      }
   }
   //endregion

   @Override
   public final int getObserverTag() {
      return observerTag;
   }

   @Override
   public final void onProgressChanged(long transferred, long total) {
      // Fraction clamped to at most 1, and 0 when total is unknown or zero; e.g. 512 of 2048 bytes
      // gives 0.25.
      final float percent = Math.min(1f, total <= 0 ? 0f : (float) transferred / total);
      progress.setProgress(true, percent);
      // Outside the downloading state (e.g. a load started elsewhere) the state is recomputed so
      // the icon catches up.
      if (playState != 3) {
         updateDownloadState(true);
      }
   }

   @Override
   public final void onPlaybackUpdate(long progress, long total) {
   }

   public final boolean isPlayable() {
      // Requires the document, a bound cell and a listener that allows the audio menu; drives both
      // showMenu and menu clicks.
      return document != null && pageLayout.boundCell != null && pageLayout.cellListener != null && pageLayout.cellListener.isAudioMenuAvailable(pageLayout.boundCell);
   }

   // ----- Helpers ---------------------------------------------------

   public final int getPlayStateIcon() {
      // Maps states 1 to 3 to the icon of the same number; every other value, including 0, gives
      // icon 0.
      if (playState == 1) return 1;
      if (playState == 2) return 2;
      if (playState == 3) return 3;
      return 0;
   }

   public final void updateLayout() {
      // Stores the width used so onDraw can detect changes; the same sum is compared there.
      lastWidth = availableWidth + pageLayout.leftInset + pageLayout.rightInset;
      showMenu = isPlayable();

      textX = leftPadding + AndroidUtilities.dp(50) + blockHeight;
      // Seek bar gets the room right of textX minus a right reserve of 42dp with a menu or 18dp
      // without, as computed by the helper with a floor argument of 0.
      textWidth = DorveNoViewUtils.maxSubtractDp(showMenu ? 42 : 18, lastWidth - textX, 0);

      final String performer = audioItem != null ? audioItem.getMusicAuthor(false) : null;
      final String title = audioItem != null ? audioItem.getMusicTitle(false) : null;

      if (TextUtils.isEmpty(title) && TextUtils.isEmpty(performer)) {
         titleLayout = null;
         // No text: the 30dp seek bar is centred in the 44dp button, 9 + (44 - 30) / 2 = 16dp.
         textY = topPadding + (blockHeight - AndroidUtilities.dp(30)) / 2;
      } else {
         CharSequence label;
         if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(performer)) {
            // Both present gives "performer - title", with the performer part bolded by the span
            // below.
            label = new SpannableStringBuilder(Messages.concat(performer, " - ", title));
         } else if (!TextUtils.isEmpty(title)) {
            label = new SpannableStringBuilder(title);
         } else {
            label = new SpannableStringBuilder(performer);
         }
         if (!TextUtils.isEmpty(performer)) {
            ((Spannable) label).setSpan(new TypefaceSpan(AndroidUtilities.getBoldTypeface()), 0, performer.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
         }
         textPaint.setTextSize(AndroidUtilities.dp(16));
         // The title starts 40dp left of the seek bar, so it is given textWidth + 50dp and
         // ellipsized at the end.
         final int titleMax = textWidth + AndroidUtilities.dp(50);
         label = TextUtils.ellipsize(label, Theme.audioTitlePaint, titleMax, TextUtils.TruncateAt.END);
         titleLayout = new StaticLayout(label, textPaint, titleMax, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
         // With a title the seek bar drops 11dp to 27dp, leaving the title drawn at 27 - 16 =
         // 11dp.
         textY = topPadding + (blockHeight - AndroidUtilities.dp(30)) / 2 + AndroidUtilities.dp(11);
      }

      waveform.setSize(textWidth, AndroidUtilities.dp(30));
   }

   /**
    * When the file name is empty only icon 4 is set and neither playState nor the duration text is
    * updated.
    */
   public final void updateDownloadState(boolean animated) {
      final int accountId = pageLayout.accountId;
      final String fileName = FileLoader.getAttachFileName(null, document);

      boolean alreadyLoaded = false;
      final File cacheFile = (document == null) ? null
            : FileLoader.getInstance(accountId).getPathToAttach(document, null, true, true);
      if (cacheFile != null && cacheFile.exists()) {
         alreadyLoaded = true;
      }

      if (TextUtils.isEmpty(fileName)) {
         progress.setIcon(4, false, false);
         return;
      }

      // A cached file stops load observation and shows play or pause, playing only if this message
      // is current and not paused.
      if (alreadyLoaded) {
         ImageLoader.getInstance(accountId).removeLoadingFileObserver(this);
         playState = (MediaController.getInstance().isPlayingMessage(audioItem) && !MediaController.getInstance().isMessagePaused()) ? 1 : 0;
         progress.setIcon(getPlayStateIcon(), false, animated);
      } else {
         ImageLoader.getInstance(accountId).addLoadingFileObserver(fileName, null, this);
         // Streamable music that is not secret media and not in an encrypted dialog shows play or
         // pause before download while still observing the load.
         if (PageConstants.audioStreamingEnabled && audioItem != null && audioItem.isMusic()
               && !MessageObject.isSecretMedia(audioItem.messageOwner)
               && !PeerUtils.isEncryptedDialog(MessageObject.getDialogId(audioItem.messageOwner))) {
            playState = (MediaController.getInstance().isPlayingMessage(audioItem) && !MediaController.getInstance().isMessagePaused()) ? 1 : 0;
            progress.setIcon(getPlayStateIcon(), false, animated);
         } else {
            // Not loading gives state 2 with an empty ring; loading gives state 3 with the stored
            // progress, or 0 if none is recorded.
            final boolean inCache = FileLoader.getInstance(accountId).isLoadingFile(fileName);
            if (!inCache) {
               playState = 2;
               progress.setProgress(animated, 0f);
               progress.setIcon(getPlayStateIcon(), false, animated);
            } else {
               playState = 3;
               final Float tracked = LoadingProgressStore.getInstance().getFileProgress(fileName);
               progress.setProgress(animated, tracked != null ? tracked : 0f);
               progress.setIcon(getPlayStateIcon(), true, animated);
            }
         }
      }
      updateDurationText();
   }

   public final void updateDurationText() {
      if (document == null || audioItem == null) {
         return;
      }
      // While the user drags, the seek bar keeps the dragged position instead of the playback
      // progress.
      if (!waveform.dragging) {
         waveform.setProgress(audioItem.audioProgress);
      }
      // Not playing shows the total from the first audio attribute (0 if none); playing shows
      // elapsed seconds.
      int duration = 0;
      if (!MediaController.getInstance().isPlayingMessage(audioItem)) {
         for (int i = 0; i < document.attributes.size(); i++) {
            final TLRPC.DocumentAttribute attr = document.attributes.get(i);
            if (attr instanceof TLRPC.TL_documentAttributeAudio) {
               duration = (int) attr.duration;
               break;
            }
         }
      } else {
         duration = audioItem.audioProgressSec;
      }
      final String formatted = AndroidUtilities.formatDuration(duration, false, false);
      // The layout width is the measured text width rounded up, so the duration never wraps.
      if (lastDurationText == null || !lastDurationText.equals(formatted)) {
         lastDurationText = formatted;
         textPaint.setTextSize(AndroidUtilities.dp(16));
         final int width = (int) Math.ceil(textPaint.measureText(formatted));
         durationLayout = new StaticLayout(formatted, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
      }
      textPaint.setColor(Theme.getColor(pageLayout.isChannelPost() ? Theme.outAudioDurationColor : Theme.inAudioDurationColor, pageLayout.theme));
      if (parentView != null) {
         parentView.invalidate();
      }
   }
}
