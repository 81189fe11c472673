package app.requests;

import org.telegram.messenger.z10;
import org.telegram.tgnet.tl.TL_stories;

/** A channel's boosts status asked for; {@link #callback} gets it, or null when the request failed. */
public class BoostRequest {
    public final z10<TL_stories.TL_premium_boostsStatus> callback;

    public BoostRequest(z10<TL_stories.TL_premium_boostsStatus> callback) {
        this.callback = callback;
    }
}
