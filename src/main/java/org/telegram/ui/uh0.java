package org.telegram.ui;

import android.util.LongSparseArray;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.d6_2;

/**
 * A list of options to pick from ({@link app.animation.MultiViewAdapter} mode 8), of {@link #h}
 * rows: a header at row 0, the options {@link #b} at rows {@link #E} to {@link #F} (end
 * excluded) and the options {@link #a} at rows {@link #n} to {@link #r}, the second header at
 * {@link #y}, the "add" row at {@link #s} and the shadow rows at {@link #w} and {@link #x}; -1
 * for a row not shown. {@link #H} is the option picked, {@link #J} the options ticked (by id),
 * {@link #f} the colours.
 */
public class uh0 {
    public final d6_2 f;
    public final ArrayList<sh0> a = new ArrayList<>();
    public final ArrayList<sh0> b = new ArrayList<>();
    public final LongSparseArray<sh0> J = new LongSparseArray<>();
    public sh0 H;
    public int h;
    public int E = -1;
    public int F = -1;
    public int n = -1;
    public int r = -1;
    public int y = -1;
    public int s = -1;
    public int w = -1;
    public int x = -1;

    public uh0(d6_2 resourcesProvider) {
        this.f = resourcesProvider;
    }
}
