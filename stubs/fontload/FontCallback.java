package fontload;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/** Twin of androidx.core's ResourcesCompat.FontCallback under the name the code uses. */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
    /** Reports, on the main thread, that the font could not be loaded. */
    public final void onFailed() {
        callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, null);
    }
}
