package org.telegram.ui.Components;

import android.view.View;

/** Obfuscated name of {@link LoadingSpan}. */
public class s70 extends LoadingSpan {
    public s70(int width, View parent) {
        super(width, parent);
    }
}
