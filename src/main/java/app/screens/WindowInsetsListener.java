package app.screens;

import android.view.View;
import android.view.WindowInsets;

import java.io.Serializable;

import org.telegram.messenger.y10;
import org.telegram.ui.Components.i31;

import r0.k1_2;
import r0.m_2;

/** The community requests screen's taps on rows (they open the row) and its window insets (they pad its bottom). */
public final class WindowInsetsListener implements y10, m_2 {
    public final CommunityFragment fragment;

    public WindowInsetsListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void l(Object item, Object view, Number position, Serializable x, Serializable y) {
        CommunityFragment.openItem(fragment, (i31) item);
    }

    @Override
    public k1_2 e1(View view, k1_2 insets) {
        fragment.updatePadding(insets.g().getInsets(WindowInsets.Type.systemBars()).bottom);
        return k1_2.b;
    }
}
