package tiles;

import java.util.ArrayList;

/** The items a tile view shows; an updated item is put in (again). */
public class ItemContainer {
    public final ArrayList<BaseItem> items = new ArrayList<>();
    public boolean animateChanges;

    public void updateItem(BaseItem item, boolean animated) {
        if (!items.contains(item)) {
            items.add(item);
        }
        animateChanges = animated;
    }
}
