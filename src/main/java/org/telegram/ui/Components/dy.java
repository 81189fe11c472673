package org.telegram.ui.Components;

import androidx.recyclerview.widget.GridLayoutManager;

import org.telegram.messenger.ApplicationLoader;

/**
 * A grid layout of {@code spanCount} columns under its obfuscated name; {@code O} says how many
 * columns each row takes (one when it is not set).
 */
public class dy extends GridLayoutManager {
    public GridLayoutManager.SpanSizeLookup O;

    public dy(int spanCount, boolean reverseLayout) {
        super(ApplicationLoader.applicationContext, spanCount, VERTICAL, reverseLayout);
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return O != null ? O.getSpanSize(position) : 1;
            }
        });
    }
}
