package org.telegram.ui.Components;

import android.view.View;

/**
 * Twin of {@link ViewPagerFixed.Adapter} under the name the pagers' adapters use:
 * {@code onCreateViewHolder} is createView, {@code onBindViewHolder} bindView, {@code getPageTitle}
 * getItemTitle.
 */
public abstract class BaseRecyclerAdapter extends ViewPagerFixed.Adapter {

    public abstract View onCreateViewHolder(int viewType);

    public abstract void onBindViewHolder(View view, int position, int viewType);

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
