package v4;

import androidx.recyclerview.widget.RecyclerView;

/** Stands for androidx.recyclerview's RecyclerView.OnScrollListener under the name the lists use. */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
