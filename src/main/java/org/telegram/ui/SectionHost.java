package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A pager of two sections ({@link app.screens.ScreenAdapter} kind 2): its first and second views. */
public class SectionHost extends FrameLayout {
    public View firstView;
    public View secondView;

    public SectionHost(Context context) {
        super(context);
    }
}
