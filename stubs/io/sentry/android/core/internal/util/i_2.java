package io.sentry.android.core.internal.util;

import android.view.ViewTreeObserver;

/**
 * Stands for sentry-android-core's {@link FirstDrawDoneListener} under its renamed name: the code
 * only adds it to a view's tree observer as a draw listener. The real class is final and made
 * only by its own registerForNextDraw, so the twin is the listener type it is used as.
 */
public interface i_2 extends ViewTreeObserver.OnDrawListener {
}
