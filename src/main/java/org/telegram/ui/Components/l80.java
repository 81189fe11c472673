package org.telegram.ui.Components;

import android.widget.FrameLayout;

import app.chatjoin.ImporterListController;
import app.chatjoin.JoinRequestsSheet;

import org.telegram.ui.ActionBar.BaseFragment;

/** Obfuscated name of the join requests' list controller ({@link app.chatjoin.JoinRequestsController}). */
public class l80 extends ImporterListController {

    public l80(JoinRequestsSheet sheet, BaseFragment fragment, FrameLayout container, long chatId) {
        super(sheet, fragment, container, chatId);
    }
}
