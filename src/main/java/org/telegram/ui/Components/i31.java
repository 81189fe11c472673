package org.telegram.ui.Components;

/**
 * Twin of {@link UItem} under its obfuscated name, the row of a {@link w31}: {@code d} is the
 * row's id, {@code G} the object it stands for, {@code e} whether it shows as checked.
 */
public class i31 extends UItem {
    public int d;
    public Object G;
    public boolean e;

    public i31(int viewType) {
        super(viewType);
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
