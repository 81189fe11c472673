/*
 * Shows a spacer ahead of the rows of another adapter: position 0 is the spacer, and inner
 * position p is shown at p + 1. Each change the inner adapter reports is sent on with its
 * positions shifted by one, so the list stays in step while the inner adapter never deals with the
 * spacer.
 */
package org.telegram.ui.Components;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import v4.ViewHolderBase;

/**
 * The adapter of a sheet's list: a spacer view at position 0, then the rows of the sheet's own
 * adapter one place down, whose changes it passes on shifted by one.
 */
public final class SpacedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The spacer's view type; if an inner view type equalled it, that row would get the spacer
     * instead of its own view.
     */
    private static final int TYPE_SPACER = Integer.MIN_VALUE;
    private final ComponentView inner;
    private final View spacer;

    public SpacedAdapter(ComponentView inner, View spacer) {
        this.inner = inner;
        this.spacer = spacer;
        // For example, two rows inserted at inner position 0 are announced as inserted at 1, just
        // after the spacer.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range is sent as one move per item, each shifted by one: three rows
                // moved from 4 to 7 become the moves 5→8, 6→9 and 7→10.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + 1 + i, toPosition + 1 + i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is always at least 1, so the spacer shows even when the inner list is empty.
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SPACER : inner.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SPACER) {
            // Wraps the spacer view given to the constructor in a holder of its own.
            return new ViewHolderBase(spacer) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the spacer, which has nothing to bind.
        if (position > 0) {
            inner.onBindViewHolder(holder, position - 1);
        }
    }
}
