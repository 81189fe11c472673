package org.telegram.ui.Components;

import android.view.View;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.MessageObject;

import app.animation.MultiViewAdapter;

/**
 * The pause / resume action of the downloads list's first header: while the downloads run
 * ({@link qk0#I}) it stops every file being downloaded, else it starts them again.
 */
public class pk0 implements View.OnClickListener {
    public final MultiViewAdapter adapter;

    public pk0(MultiViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        qk0 list = (qk0) adapter.data;
        for (MessageObject message : list.e) {
            FileLoader loader = FileLoader.getInstance(message.currentAccount);
            if (list.I) {
                loader.cancelLoadFile(message.getDocument());
            } else {
                loader.loadFile(message.getDocument(), message, 0, 0);
            }
        }
        list.I = !list.I;
        adapter.f();
    }
}
