package org.telegram.ui;

import android.content.Context;

import editor.TextEditorView;

/** The text editor of the photo editor. */
public class tp0 extends TextEditorView {

    public tp0(Context context, int currentAccount) {
        super(context, currentAccount);
    }

    @Override
    public void updateState(boolean animated) {
        textView.invalidate();
    }
}
