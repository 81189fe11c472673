package org.telegram.ui.Cells;

import android.graphics.RectF;

import java.util.HashMap;

import links.LinkAnchor;

/** Where a cell's text sits in the cell, and the bounds of its links in that text. */
public class LinkLayout {
    public float offsetX;
    public float offsetY;
    public final HashMap<LinkAnchor, Bounds> links = new HashMap<>();

    /** The bounds of the anchor's link, or null when the text has no such link. */
    public Bounds findLink(LinkAnchor anchor) {
        return anchor == null ? null : links.get(anchor);
    }

    /** A link's box in the text's coordinates. */
    public static class Bounds {
        public float left;
        public float top;
        public float width;
        public float height;

        public Bounds(RectF rect) {
            left = rect.left;
            top = rect.top;
            width = rect.width();
            height = rect.height();
        }
    }
}
