package org.telegram.messenger;

import android.graphics.RenderNode;

/** Render nodes kept as plain objects by code that also runs where they don't exist. */
public final class RenderNodeCompat {

    private RenderNodeCompat() {
    }

    public static RenderNode asRenderNode(Object node) {
        return (RenderNode) node;
    }
}
