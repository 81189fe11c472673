package video;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.common.ColorInfo;

/** The texture a video's frames are drawn into, by its render thread. */
public class VideoRenderView extends TextureView {
    public int videoWidth;
    public int videoHeight;
    public RenderThread renderThread;
    public ColorInfo hdrInfo;

    public VideoRenderView(Context context) {
        super(context);
    }

    /** The colour information the frames are drawn with. */
    public void setHDRInfo(ColorInfo hdrInfo) {
        this.hdrInfo = hdrInfo;
    }
}
