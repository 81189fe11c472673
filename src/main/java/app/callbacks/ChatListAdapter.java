package app.callbacks;

/** What runs when a gift list is expanded or collapsed, before it shows again. */
public interface ChatListAdapter extends Runnable {
}
