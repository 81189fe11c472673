package org.telegram.ui.Components.voip;

import android.app.Activity;
import android.widget.Toast;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC;

/** Joins a group call from its link. */
public class GroupCallJoiner {

    /**
     * This build has no call engine, so no call is joined: the user is told so and onFailed runs,
     * when given.
     */
    public static void join(Activity activity, int account, TLRPC.TL_inputGroupCallSlug call, boolean videoCall, Runnable onJoined, Runnable onFailed) {
        Toast.makeText(activity, LocaleController.getString(R.string.GroupCallJoinUnavailable, null), Toast.LENGTH_LONG).show();
        if (onFailed != null) {
            onFailed.run();
        }
    }
}
