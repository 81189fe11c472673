package dialogs;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.kw;

/** The adapter of the dialogs search; taps on its rows go to the dialogs screen through {@code delegate}. */
public abstract class ChatsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public kw delegate;
}
