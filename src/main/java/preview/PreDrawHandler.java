package preview;

import android.view.ViewTreeObserver;

/** Work done before each draw of a view, kept registered with the view's tree while it is attached. */
public interface PreDrawHandler extends ViewTreeObserver.OnPreDrawListener {
}
