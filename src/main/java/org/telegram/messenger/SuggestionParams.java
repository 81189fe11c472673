package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** What a post suggested to a channel asks: a price in stars (0: free) and a time to go out (0: any). */
public class SuggestionParams {
    public long stars;
    public int scheduleDate;

    /** The suggestion as the server takes it. */
    public TLRPC.SuggestedPost toSuggestedPost() {
        TLRPC.TL_suggestedPost post = new TLRPC.TL_suggestedPost();
        post.stars_amount = stars;
        post.schedule_date = scheduleDate;
        return post;
    }
}
