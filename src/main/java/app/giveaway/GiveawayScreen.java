package app.giveaway;

import android.view.View;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

/** The screen that sets up a giveaway: the channels taking part ({@link #selectedChats}) and its rows. */
public abstract class GiveawayScreen extends BaseFragment {
    public final ArrayList<TLRPC.Chat> selectedChats = new ArrayList<>();
    /** The view of the screen's own page, the first of its pager. */
    public View contentView;
    /** The dialog of the channel the giveaway is for. */
    public long dialogId;

    /** Builds the rows again; {@code animated}: rows that changed move; {@code notify}: the list is told. */
    public abstract void updateRows(boolean animated, boolean notify);
}
