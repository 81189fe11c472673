package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The adapter of the chat theme list: its items ({@code d}); {@code f} redraws them all. */
public abstract class po extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<qo> d;

    public void f() {
        notifyDataSetChanged();
    }
}
