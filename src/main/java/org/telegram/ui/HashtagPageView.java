package org.telegram.ui;

import android.content.Context;

/** The first page of a chat's hashtag search: the hashtag searched in the chat it is made for. */
public class HashtagPageView extends HashtagSearchCell {
    public HashtagPageView(ChatActivity chat, Context context) {
        super(context);
        searchView.setHashtag(chat.searchHashtag);
    }
}
