package org.telegram.utils.twidget;

import android.text.Layout;
import android.text.StaticLayout;

/** The layout of a widget row's text ({@link l0_2}). */
public class m0 extends StaticLayout {
    public m0(l0_2 owner) {
        super(owner.text, owner.paint, owner.width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }
}
