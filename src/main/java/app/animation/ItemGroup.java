package app.animation;

import java.util.ArrayList;

/** Items whose players resume while the group is attached. */
public class ItemGroup {
    /** The items, in order. */
    public final ArrayList<GroupItem> items = new ArrayList<>();
    /** How many items the group shows. */
    public int itemCount;
}
