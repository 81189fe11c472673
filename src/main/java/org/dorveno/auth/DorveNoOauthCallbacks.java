/*
 * Adapts one DorveNoPhoneOauthView to both phone-flow callback interfaces, whose methods are both
 * named run. The parameter types pick the overload, so check results reach onCallbackChecked and
 * sent-code results reach onChallengeRestarted.
 */
package org.dorveno.auth;

import org.telegram.tgnet.TLRPC;

public final class DorveNoOauthCallbacks implements DorveNoPhoneFlow.SentCodeCallback, DorveNoPhoneFlow.CheckCallback {
    public final DorveNoPhoneOauthView view;

    public DorveNoOauthCallbacks(DorveNoPhoneOauthView view) {
        this.view = view;
    }

    @Override
    public void run(TLRPC.TL_auth_authorization authorization, boolean canceled, TLRPC.TL_error error) {
        view.onCallbackChecked(authorization, canceled, error);
    }

    @Override
    public void run(TLRPC.TL_auth_sentCode sentCode, TLRPC.TL_auth_authorization authorization, TLRPC.TL_error error) {
        view.onChallengeRestarted(sentCode, authorization, error);
    }
}
