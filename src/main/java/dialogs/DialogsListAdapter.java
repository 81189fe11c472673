package dialogs;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a page of the dialogs list; on a tablet it marks the dialog open beside it. */
public abstract class DialogsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The dialog open beside the list, 0 for none. */
    public long openedDialogId;
}
