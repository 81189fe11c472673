package org.telegram.ui.Components;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import v4.d1_2;

/**
 * The adapter of a {@link RecyclerListView} under its obfuscated name, as a list sheet hands it
 * back ({@link ia_2#L0}) and as adapters written against these names extend it: the list's calls
 * go to {@code b} (the row count), {@code c} (a row's id), {@code d} (a row's view type),
 * {@code x} (a new row holder), {@code t} (binding a row), {@code y} (a row attached to the
 * window) and {@code D} (whether a row takes taps); {@code f} redraws every row.
 */
public abstract class cj0 extends ComponentView {

    public abstract int b();

    public long c(int position) {
        return super.getItemId(position);
    }

    public int d(int position) {
        return super.getItemViewType(position);
    }

    /** A holder for a row of {@code viewType}; the holder keeps that type in {@link d1_2#f}. */
    public abstract d1_2 x(ViewGroup parent, int viewType);

    public abstract void t(d1_2 holder, int position);

    public void y(d1_2 holder) {
        super.onViewAttachedToWindow(holder);
    }

    public boolean D(d1_2 holder) {
        return super.isEnabled(holder);
    }

    /** Every row is bound again. */
    public final void f() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return b();
    }

    @Override
    public long getItemId(int position) {
        return c(position);
    }

    @Override
    public int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        d1_2 holder = x(parent, viewType);
        holder.f = viewType;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        t((d1_2) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        y((d1_2) holder);
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return D((d1_2) holder);
    }
}
