package org.telegram.ui.Components;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The edge effects of a {@link RecyclerListView} that also tell how far the list is pulled past
 * each edge: {@link #getOffset} gives the pull as a fraction of the list's size, 0 when released.
 * {@link #listeners} run whenever a pull changes.
 */
public class OverscrollEffect extends RecyclerView.EdgeEffectFactory {
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    /** The pull past the left, top, right and bottom edge (RecyclerView's direction order). */
    private final float[] offsets = new float[4];

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance, float displacement) {
                super.onPull(deltaDistance, displacement);
                setOffset(direction, offsets[direction] + deltaDistance);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                setOffset(direction, 0);
            }

            @Override
            public void onAbsorb(int velocity) {
                super.onAbsorb(velocity);
                setOffset(direction, 0);
            }
        };
    }

    private void setOffset(int direction, float offset) {
        offset = Math.max(0, offset);
        if (offsets[direction] == offset) {
            return;
        }
        offsets[direction] = offset;
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    /** The pull past edge {@code direction} (0 left, 1 top, 2 right, 3 bottom), as a fraction of the list's size. */
    public float getOffset(int direction) {
        return offsets[direction];
    }
}
