package video;

import android.view.View;

import org.telegram.ui.Components.VideoPlayer;

/** Ties a video's player to the texture view that shows it and the placeholder shown until its first frame. */
public class VideoController {
    public VideoPlayer player;
    public VideoTextureView textureView;
    public View placeholderView;

    /** Takes the surface texture off the texture view. */
    public void detachSurface() {
        if (textureView != null) {
            textureView.setSurfaceTexture(null);
        }
    }
}
