package app.chat;

import android.view.View;

import org.telegram.ui.ActionBar.u2_2;

/** The view a chat's sheet shows when the chat has nothing special to offer; it lives in {@link #fragment}. */
public class NothingSpecialView extends View {
    public final u2_2 fragment;

    public NothingSpecialView(u2_2 fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }
}
