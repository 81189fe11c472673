package ui.chat;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.ListFragmentPage;

/** A page of the chat list: its list under a header that opens, with the page's top shadow. */
public class ChatListPage extends ListFragmentPage {

    public ChatListPage(Context context, RecyclerView listView) {
        super(context, listView);
    }
}
