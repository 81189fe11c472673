package rendering;

import android.graphics.SurfaceTexture;

/** Told of a video surface's frames and of its end. */
public interface SurfaceCallback {
    /** The surface goes; true when the callee releases it itself. */
    boolean onSurfaceDestroyed(SurfaceTexture surfaceTexture);

    void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture);
}
