package org.telegram.ui;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * The data and storage settings: a row with the size of the app's cache ({@link #Y}) once it was
 * counted.
 */
public class DataSettingsActivity extends BaseFragment {
    /** The cache size took a while to come, so its row changes animated. */
    public boolean W;
    /** The cache's size in bytes; null before it was counted. */
    public Long Y;
    /** The cache is being counted. */
    public boolean X = true;
    /** The list's adapter; null before the screen's view is made. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> a;
    /** The row of the cache size; -1 when there is none. */
    public int s = 0;

    @Override
    public View createView(Context context) {
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        a = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteBlackText));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(Y == null ? "…" : Formatter.formatFileSize(holder.itemView.getContext(), Y));
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        listView.setAdapter(a);
        fragmentView = listView;
        return listView;
    }

    /** Shows the row {@code row} again. */
    public void s0(int row) {
        a.notifyItemChanged(row);
    }
}
