package app.panels;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a panel's sections: the first position of each section, keyed to the section's index. */
public abstract class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseIntArray sectionPositions = new SparseIntArray();
}
