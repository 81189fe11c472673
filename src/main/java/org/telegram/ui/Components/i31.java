package org.telegram.ui.Components;

/**
 * Twin of {@link UItem} under its obfuscated name, the row of a {@link w31}: {@code d} is the
 * row's id, {@code G} the object it stands for, {@code e} whether it shows as checked.
 */
public class i31 extends UItem {
    public int d;
    public Object G;
    public boolean e;
    /** The row draws no divider under it. */
    public boolean j;
    /** A second object the row carries: what the row's view acts on (the list's controller). */
    public Object H;
    /** The text of a row of a numbered type ({@link ListBuilder#TYPE_CHECK}) or of a factory's row. */
    public CharSequence l;
    /** A factory's row: its icon, the value at its end, its two colours packed high and low, and whether it is highlighted. */
    public int k;
    public CharSequence n;
    public long B;
    public boolean q;
    /** The row's content can't be changed (a locked block of a page editor). */
    public boolean r;
    /** How far the row's content is indented, in steps; 0 for none. */
    public int z;

    public i31(int viewType) {
        super(viewType);
    }

    /** An empty row {@code heightPx} pixels tall, with the id {@code id}. */
    public static i31 E(int id, int heightPx) {
        i31 item = new i31(ListBuilder.TYPE_SIZED);
        item.d = item.id = id;
        item.intValue = heightPx;
        item.transparent = true;
        return item;
    }

    /** A section title with the id {@code id}. */
    public static i31 t(int id, CharSequence text) {
        i31 item = new i31(ListBuilder.TYPE_HEADER);
        item.d = item.id = id;
        item.text = text;
        return item;
    }

    /** A grey info text with the id {@code id}. */
    public static i31 B(int id, CharSequence text) {
        i31 item = new i31(ListBuilder.TYPE_SHADOW);
        item.d = item.id = id;
        item.text = text;
        return item;
    }

    /** A row that is {@code view} itself, with the id {@code id}. */
    public static i31 j(int id, android.view.View view) {
        i31 item = new i31(ListBuilder.TYPE_CUSTOM);
        item.d = item.id = id;
        item.view = view;
        return item;
    }

    /** Shows the row checked or not (also as {@link #checked}, which the list compares); returns the row. */
    public i31 L(boolean checked) {
        e = this.checked = checked;
        return this;
    }

    /** A row made and filled by the registered factory of class {@code factory}. */
    public static i31 K(Class<? extends ListItemFactory> factory) {
        return new i31(ListItemFactory.typeOf(factory));
    }

    /** Whether the row is made by the factory of class {@code factory}. */
    public boolean H(Class<? extends ListItemFactory> factory) {
        return viewType == ListItemFactory.typeOf(factory);
    }
}
