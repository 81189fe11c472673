package gl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/** One output of an {@link EglRenderer}: a Surface and the EGL surface drawn into it. */
public final class EglSurfaceHolder {
    public final Surface surface;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglSurfaceHolder(Surface surface) {
        this.surface = surface;
    }
}
