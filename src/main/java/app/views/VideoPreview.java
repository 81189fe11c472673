package app.views;

import android.view.TextureView;
import org.telegram.messenger.ImageReceiver;
import org.telegram.ui.Components.VideoPlayer;

/** A video preview of a {@link VideoPreviewLayout}. */
public class VideoPreview {
    /** The layout that shows this preview. */
    public final VideoPreviewLayout container;
    /** The image shown until the video plays. */
    public final ImageReceiver imageHolder;
    /** The video's player, or null once released. */
    public VideoPlayer player;
    /** The view the video is drawn into, or null. */
    public TextureView textureView;
    /** Whether the player is ready to play. */
    public boolean playerReady;
    /** How far the remove animation has gone, 0 to 1. */
    public float removeProgress;

    public VideoPreview(VideoPreviewLayout container) {
        this.container = container;
        this.imageHolder = new ImageReceiver(container);
    }
}
