package org.telegram.ui.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Obfuscated name of {@link BottomSheet}. {@code O} (the field) is the content view and {@code w0}
 * whether the content is kept clear of the navigation bar; both are taken when the sheet is
 * created. {@code v0} colours the panel, {@code O(int)} the navigation bar under it.
 */
public class u2_2 extends BottomSheet {
    /** Read by the touch listener of the sheet's views (StaticFieldTouchListener case 2). */
    public static int i1;

    public View O;
    public boolean w0 = true;

    public u2_2(int type, Context context, ThemeDelegate resourcesProvider, boolean needFocus) {
        super(type, context, resourcesProvider, needFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyBottomPadding = w0;
        if (O != null) {
            customView = O;
        }
        super.onCreate(savedInstanceState);
    }

    public void v0(int color) {
        setBackgroundColor(color);
    }

    public void O(int color) {
        fixNavBarColor(color);
    }
}
