package org.telegram.ui.Components;

import android.view.View;

/**
 * Twin of {@link ViewPagerFixed.Adapter} under the name the pagers' adapters use:
 * {@code onCreateViewHolder} is createView, {@code onBindViewHolder} bindView, {@code getPageTitle}
 * getItemTitle.
 */
public abstract class BaseRecyclerAdapter extends ViewPagerFixed.Adapter {

    /** A new view for pages of {@code viewType}; an adapter implements this or {@link #onCreateView}. */
    public View onCreateViewHolder(int viewType) {
        return onCreateView(viewType);
    }

    /** Shows page {@code position} in {@code view}; an adapter implements this or {@link #onBindView}. */
    public void onBindViewHolder(View view, int position, int viewType) {
        onBindView(view, position, viewType);
    }

    /** {@link #onCreateViewHolder} under the name some adapters implement; none by default. */
    public View onCreateView(int viewType) {
        return null;
    }

    /** {@link #onBindViewHolder} under the name some adapters implement. */
    public void onBindView(View view, int position, int viewType) {
    }

    /** The id of page {@code position}, which stays with the page when pages move. */
    public int getItemId(int position) {
        return position;
    }

    public CharSequence getPageTitle(int position) {
        return super.getItemTitle(position);
    }

    @Override
    public final View createView(int viewType) {
        return onCreateViewHolder(viewType);
    }

    @Override
    public final void bindView(View view, int position, int viewType) {
        onBindViewHolder(view, position, viewType);
    }

    @Override
    public final CharSequence getItemTitle(int position) {
        return getPageTitle(position);
    }
}
