package org.telegram.messenger;

import android.app.Activity;

import org.dorveno.update.DorveNoUpdater;

/**
 * The actions of a rich message's parts, by kind. 7: the button of an unsupported block updates
 * the app, through the in-app updater, from the activity the message is shown in.
 */
public final class IndexedLayoutCallback implements Runnable {
    public final RichMessageLayout layout;
    public final int kind;

    public IndexedLayoutCallback(RichMessageLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                Activity activity = layout.attachedView != null ? AndroidUtilities.findActivity(layout.attachedView.getContext()) : null;
                DorveNoUpdater.start(activity);
                break;
            }
        }
    }
}
