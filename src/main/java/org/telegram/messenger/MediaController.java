package org.telegram.messenger;

import android.media.MediaPlayer;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

/** Photos, videos and sounds of the device and the app; audio messages play over a MediaPlayer. */
public class MediaController {
    /** How many messages a page of the playlist adds. */
    private static final int PLAYLIST_PAGE = 50;
    /** How often the playing message's progress is told, in ms. */
    private static final long PROGRESS_INTERVAL = 100;
    private static volatile MediaController instance;

    /** The dialog whose audio messages make the playlist, and the account it is in; 0 when none plays. */
    public long playlistDialogId;
    public int playlistAccount;
    /** A second dialog whose messages the playlist also takes; 0 for none. */
    private long playlistMergeDialogId;
    /** The audio message that plays (or is paused), or null. */
    public MessageObject playingMessageObject;

    private MediaPlayer audioPlayer;
    private boolean isPaused;

    /** While a message plays: tells its progress, then comes again after {@link #PROGRESS_INTERVAL}. */
    private final Runnable progressTimer = new Runnable() {
        @Override
        public void run() {
            if (audioPlayer == null || isPaused || playingMessageObject == null) {
                return;
            }
            updateProgress();
            AndroidUtilities.runOnUIThread(this, PROGRESS_INTERVAL);
        }
    };

    /**
     * Moves the playing {@code message} to {@code progress} (0 to 1) of its length; false when it
     * is not the one that plays.
     */
    public boolean seekToProgress(MessageObject message, float progress) {
        if (message == null || audioPlayer == null || !isPlayingMessage(message)) {
            return false;
        }
        int duration = audioPlayer.getDuration();
        audioPlayer.seekTo((int) (duration * progress));
        playingMessageObject.audioProgress = progress;
        playingMessageObject.audioProgressSec = (int) (duration * progress / 1000);
        NotificationCenter.getInstance(playingMessageObject.currentAccount).postNotificationName(
                NotificationCenter.playbackProgressChanged, playingMessageObject.getId(), progress);
        return true;
    }

    /**
     * Plays the audio file of {@code message}, one of {@code messages} (the audio messages of its
     * dialog that make the playlist), from {@code seekToSec} seconds in; a paused {@code message}
     * goes on where it was. {@code mergeDialogId} is a second dialog the playlist also takes from
     * (0: none), {@code loadMusic} loads the next page of the playlist at once, and
     * {@code searchParams} is the search a playlist of found messages comes from (null: the
     * dialog's own). False when the file is not on disk yet or can't be played.
     */
    public boolean playMessage(ArrayList<MessageObject> messages, MessageObject message, long mergeDialogId, boolean loadMusic, Object searchParams, int seekToSec) {
        if (message == null) {
            return false;
        }
        if (audioPlayer != null && isPlayingMessage(message)) {
            if (isPaused) {
                audioPlayer.start();
                isPaused = false;
                NotificationCenter.getInstance(message.currentAccount).postNotificationName(NotificationCenter.playbackStateChanged, message.getId());
                AndroidUtilities.runOnUIThread(progressTimer, PROGRESS_INTERVAL);
            }
            return true;
        }
        TLRPC.Document document = message.getDocument();
        File file = document != null ? FileLoader.getPathToAttach(document, null, true, true) : null;
        if (file == null || !file.exists()) {
            return false;
        }
        cleanupPlayer(true);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            if (seekToSec > 0) {
                player.seekTo(seekToSec * 1000);
            }
            player.setOnCompletionListener(mp -> onCompleted());
            player.start();
        } catch (Exception e) {
            FileLog.e(e);
            player.release();
            return false;
        }
        audioPlayer = player;
        isPaused = false;
        playingMessageObject = message;
        message.bufferedProgress = 1f;
        playlistDialogId = message.getDialogId();
        playlistAccount = message.currentAccount;
        playlistMergeDialogId = mergeDialogId;
        if (loadMusic) {
            loadMoreItems();
        }
        NotificationCenter.getInstance(message.currentAccount).postNotificationName(NotificationCenter.playbackStarted, message);
        AndroidUtilities.runOnUIThread(progressTimer, PROGRESS_INTERVAL);
        return true;
    }

    /**
     * Pauses {@code message} if it is the one that plays; {@code notify} tells the
     * playbackStateChanged observers. False when it is not playing.
     */
    public boolean pauseMessage(MessageObject message, boolean notify) {
        if (audioPlayer == null || isPaused || !isPlayingMessage(message)) {
            return false;
        }
        audioPlayer.pause();
        isPaused = true;
        AndroidUtilities.cancelRunOnUIThread(progressTimer);
        updateProgress();
        if (notify) {
            NotificationCenter.getInstance(message.currentAccount).postNotificationName(NotificationCenter.playbackStateChanged, message.getId());
        }
        return true;
    }

    /** Whether {@code message} (the same message of the same dialog) is the one playing or paused. */
    public boolean isPlayingMessage(MessageObject message) {
        return message != null && playingMessageObject != null
                && playingMessageObject.getId() == message.getId()
                && playingMessageObject.getDialogId() == message.getDialogId();
    }

    /** Whether the message that plays is paused. */
    public boolean isMessagePaused() {
        return isPaused;
    }

    /** Copies the player's place to the playing message and tells playbackProgressChanged. */
    private void updateProgress() {
        int duration = audioPlayer.getDuration();
        int position = audioPlayer.getCurrentPosition();
        MessageObject message = playingMessageObject;
        message.audioProgress = duration > 0 ? Math.min(1f, position / (float) duration) : 0f;
        message.audioProgressSec = position / 1000;
        NotificationCenter.getInstance(message.currentAccount).postNotificationName(
                NotificationCenter.playbackProgressChanged, message.getId(), message.audioProgress);
    }

    /** The file played to its end: the message goes back to its start and the player is dropped. */
    private void onCompleted() {
        MessageObject message = playingMessageObject;
        cleanupPlayer(false);
        if (message != null) {
            message.audioProgress = 0f;
            message.audioProgressSec = 0;
            NotificationCenter.getInstance(message.currentAccount).postNotificationName(NotificationCenter.playbackReset, message.getId(), false);
        }
    }

    /** Stops and drops the player; {@code notify} tells playbackReset for the message it played. */
    private void cleanupPlayer(boolean notify) {
        AndroidUtilities.cancelRunOnUIThread(progressTimer);
        MessageObject message = playingMessageObject;
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        playingMessageObject = null;
        isPaused = false;
        playlistDialogId = 0;
        playlistMergeDialogId = 0;
        if (notify && message != null) {
            NotificationCenter.getInstance(message.currentAccount).postNotificationName(NotificationCenter.playbackReset, message.getId(), true);
        }
    }

    /**
     * The name of the file at {@code uri}: the name a content provider gives it, else the last part
     * of its path; null when neither can be had.
     */
    public static String getFileName(android.net.Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            try (android.database.Cursor cursor = ApplicationLoader.applicationContext.getContentResolver()
                    .query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        return name;
                    }
                }
            } catch (Exception e) {
                FileLog.e(e);
            }
        }
        return uri.getLastPathSegment();
    }

    /** Obfuscated name of {@link #getFileName}. */
    public static String A(android.net.Uri uri) {
        return getFileName(uri);
    }

    public static MediaController getInstance() {
        MediaController local = instance;
        if (local == null) {
            synchronized (MediaController.class) {
                local = instance;
                if (local == null) {
                    instance = local = new MediaController();
                }
            }
        }
        return local;
    }

    /** Loads the next page of the playlist: older messages of its dialog (and of the merged one). */
    public void loadMoreItems() {
        if (playlistDialogId != 0) {
            MessagesController.getInstance(playlistAccount).loadMessages(playlistDialogId, PLAYLIST_PAGE);
        }
        if (playlistMergeDialogId != 0) {
            MessagesController.getInstance(playlistAccount).loadMessages(playlistMergeDialogId, PLAYLIST_PAGE);
        }
    }

    /** The columns read from the media store when the gallery is loaded. */
    public static final String[] mediaColumns = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE,
    };
}
