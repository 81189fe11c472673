package app.lists;

/** A list that selects the item of a position (DispatchTask kind 11). */
public interface ListController {
    void selectItem(int position);
}
