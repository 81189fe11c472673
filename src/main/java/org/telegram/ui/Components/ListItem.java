package org.telegram.ui.Components;

import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

/**
 * One row of a list that a {@link ListBuilder} shows: its view type (a header, an info text with
 * a shadow, a view of its own, or a row of a {@link ListItemFactory}) and what the row shows.
 */
public class ListItem {
    public final int viewType;
    public int id;
    /** What the row stands for, handed back on a tap (a transaction, an NFT, a session...). */
    public Object object;
    /** The row's own view, for the custom view types. */
    public View view;
    /**
     * Sizes of the custom rows: for {@link ListBuilder#TYPE_FILL}, the pixels left free under the
     * row; for {@link ListBuilder#TYPE_SIZED}, the row's height in pixels, negative for the view's
     * own height.
     */
    public int intValue;
    /** For {@link ListBuilder#TYPE_FILL}: 1 when the row fills the list within its top and bottom padding. */
    public int secondValue;
    /** The row is drawn without the list's row background. */
    public boolean transparent;
    public int iconResId;
    public CharSequence text;
    public CharSequence subtext;
    /** The row is checked (a picked country...). */
    public boolean checked;
    /** Whether a tap on the row counts; display-only rows are not enabled. */
    public boolean enabled = true;

    public ListItem(int viewType) {
        this.viewType = viewType;
    }

    /** A section title. */
    public static ListItem asHeader(CharSequence text) {
        ListItem item = new ListItem(ListBuilder.TYPE_HEADER);
        item.text = text;
        return item;
    }

    /** A grey info text under a section, over the section's shadow. */
    public static ListItem asShadow(CharSequence text) {
        ListItem item = new ListItem(ListBuilder.TYPE_SHADOW);
        item.text = text;
        return item;
    }

    /** A row made and filled by the registered factory of class {@code factory}. */
    public static ListItem ofFactory(Class<? extends ListItemFactory> factory) {
        return new ListItem(ListItemFactory.typeOf(factory));
    }

    /** {@link #ofFactory} under its short name. */
    public static ListItem of(Class<? extends ListItemFactory> factory) {
        return ofFactory(factory);
    }

    /** Whether {@code other} is the same row: same type, id, view and object. */
    public boolean itemEquals(ListItem other) {
        return other != null && viewType == other.viewType && id == other.id && view == other.view
                && Objects.equals(object, other.object);
    }

    /** Whether {@code other} is the same row showing the same things. */
    public boolean contentsEqual(ListItem other) {
        return itemEquals(other) && intValue == other.intValue && secondValue == other.secondValue
                && transparent == other.transparent && iconResId == other.iconResId
                && TextUtils.equals(text, other.text) && TextUtils.equals(subtext, other.subtext)
                && checked == other.checked;
    }
}
