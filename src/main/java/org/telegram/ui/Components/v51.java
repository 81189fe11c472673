package org.telegram.ui.Components;

import android.view.View;

/**
 * Obfuscated name of {@link ViewPagerFixed.Adapter}: {@code e} is getItemCount, {@code d}
 * createView, {@code b} bindView, {@code g} getItemTitle and {@code h} getItemViewType.
 */
public abstract class v51 extends ViewPagerFixed.Adapter {

    public abstract int e();

    public abstract View d(int viewType);

    public abstract void b(View view, int position, int viewType);

    public CharSequence g(int position) {
        return super.getItemTitle(position);
    }

    public int h(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final int getItemCount() {
        return e();
    }

    @Override
    public final View createView(int viewType) {
        return d(viewType);
    }

    @Override
    public final void bindView(View view, int position, int viewType) {
        b(view, position, viewType);
    }

    @Override
    public final CharSequence getItemTitle(int position) {
        return g(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return h(position);
    }
}
