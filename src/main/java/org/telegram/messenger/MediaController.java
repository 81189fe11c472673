package org.telegram.messenger;

import android.provider.MediaStore;

/** Photos, videos and sounds of the device and the app. */
public class MediaController {
    /** How many messages a page of the playlist adds. */
    private static final int PLAYLIST_PAGE = 50;
    private static volatile MediaController instance;

    /** The dialog whose audio messages make the playlist, and the account it is in; 0 when none plays. */
    public long playlistDialogId;
    public int playlistAccount;
    /** The audio message that plays, or null. */
    public MessageObject playingMessageObject;

    /** Moves the playing {@code message} to {@code progress} (0 to 1) of its length; false when it is not the one that plays. */
    public boolean seekToProgress(MessageObject message, float progress) {
        if (message == null || message != playingMessageObject) {
            return false;
        }
        message.audioProgress = progress;
        return true;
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

    /** Loads the next page of the playlist: older messages of its dialog. */
    public void loadMoreItems() {
        if (playlistDialogId != 0) {
            MessagesController.getInstance(playlistAccount).loadMessages(playlistDialogId, PLAYLIST_PAGE);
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
