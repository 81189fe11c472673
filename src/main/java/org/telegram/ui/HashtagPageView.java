package org.telegram.ui;

import android.content.Context;

/** The first page of a chat's hashtag search: the hashtag searched in {@link #chat}. */
public class HashtagPageView extends HashtagSearchCell {
    public final ChatActivity chat;

    public HashtagPageView(ChatActivity chat, Context context) {
        super(context);
        this.chat = chat;
        searchView.setHashtag(chat.searchHashtag);
    }
}
