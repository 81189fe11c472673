package screens;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen of what is allowed: chats by id and links by address, each switched on or off. */
public abstract class AllowListScreen extends BaseFragment {
    /** Allows ({@code allowed}) or forbids the chat {@code chatId}. */
    public abstract void setChatAllowed(long chatId, boolean allowed);

    /** Allows ({@code allowed}) or forbids the link {@code link}. */
    public abstract void setLinkAllowed(String link, boolean allowed);
}
