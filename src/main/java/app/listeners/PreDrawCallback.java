package app.listeners;

import android.view.ViewTreeObserver;

/** A pre-draw listener that follows its view from one tree observer to the next. */
public interface PreDrawCallback extends ViewTreeObserver.OnPreDrawListener {
}
