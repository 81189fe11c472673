package org.telegram.ui.Components;

import android.view.ViewTreeObserver;

/** A listener of a sheet's draws, removed again once it has run. */
public interface DrawListener extends ViewTreeObserver.OnDrawListener {
}
