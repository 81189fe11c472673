package io.sentry.android.core;

import android.view.View;

import app.screens.MainListPage;
import app.screens.SearchListPage;

/**
 * A click listener of the app, by kind; 6 is the main button of a community sheet's main page,
 * which closes the sheet, 7 the button of its page of chats to add, which adds the chats picked.
 */
public final class v1_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public v1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            ((MainListPage) target).fragment.dismiss();
        } else if (kind == 7) {
            ((SearchListPage) target).fragment.addPickedChats();
        }
    }
}
