package org.telegram.ui;

import android.content.Context;

/**
 * The plain-colour grid of a {@link WallpapersListActivity} ({@link #F}), made in {@link #c}
 * ({@link app.animation.MultiViewAdapter} mode 10: one cell per colour).
 */
public class dd1 {
    public final WallpapersListActivity F;
    public final Context c;

    public dd1(WallpapersListActivity activity, Context context) {
        this.F = activity;
        this.c = context;
    }
}
