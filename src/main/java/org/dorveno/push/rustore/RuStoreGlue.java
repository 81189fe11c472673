package org.dorveno.push.rustore;

import android.app.Application;

import org.dorveno.push.SecondaryPush;
import org.telegram.messenger.AndroidUtilities;

/**
 * The RuStore glue: installs RuStore as the second push lane's provider. RuStore hands its token to
 * {@link DorvenoRuStoreService}; the RuStore SDK that could be asked for one is not part of this
 * build, so asking fails until the service has been handed a token.
 */
public final class RuStoreGlue {
    private RuStoreGlue() {}

    private static final SecondaryPush.Provider PROVIDER = new SecondaryPush.Provider() {
        @Override
        public String name() {
            return "RuStore";
        }

        @Override
        public void requestToken(SecondaryPush.TokenCallback callback) {
            callback.onError(new IllegalStateException("RuStore has not handed a token to the service yet"));
        }
    };

    /**
     * Safe to call at any point: installs the provider, then brings the slots' registrations up to
     * date.
     */
    public static void install(Application application) {
        SecondaryPush.install(PROVIDER);
        AndroidUtilities.postToQueue(SecondaryPush::refreshAll);
    }
}
