package org.telegram.ui;

import org.telegram.tgnet.TLRPC;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.DialogsListAdapter;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The dialogs screen. It opens a dialog that is tapped, or, while it picks dialogs ({@code m2}),
 * selects them ({@code J2}) or hands the one tapped to its delegate.
 */
public class zw extends BaseFragment {
    /** Gets the dialog picked. */
    public interface Delegate {
        void didSelectDialog(zw screen, long dialogId, long topicId, boolean useAlert);
    }

    /** A page of the dialogs list. */
    public static class ViewPage {
        public final RecyclerView listView;
        public final DialogsListAdapter d;

        public ViewPage(RecyclerView listView, DialogsListAdapter adapter) {
            this.listView = listView;
            this.d = adapter;
        }
    }

    /** The dialog open beside the list on a tablet: {@code a} is its id. */
    public static class OpenedDialog {
        public long a;
    }

    /** The search field of the screen; {@code k} closes it. */
    public static class SearchField extends FrameLayout {
        public final EditText editText;

        public SearchField(Context context) {
            super(context);
            editText = new EditText(context);
            addView(editText);
        }

        public void k(boolean animated) {
            editText.setText("");
            AndroidUtilities.hideKeyboard(editText);
            setVisibility(GONE);
        }
    }

    /** Opens the story camera: {@code n}. */
    public interface StoryOpener {
        void n();
    }

    /** The stories list's long-press menu, while open. */
    public org.telegram.ui.Components.a60 M0;
    /** Whether the account has stories of its own in the stories list. */
    public boolean O3;
    /** Opens the story camera, or null while the screen has no stories list. */
    public StoryOpener F0;
    /** The folder the screen lists: 0 the main list, 1 the archive. */
    public int folderId;

    /** The stories of the screen's account. */
    public org.telegram.ui.Stories.StoriesController k4() {
        return getMessagesController().getStoriesController();
    }

    /** Whether the screen lists the archive. */
    public boolean r4() {
        return folderId == 1;
    }

    /** The account of {@code screen}; {@code L1} to {@code S1} are its obfuscated accessors. */
    public static int L1(zw screen) {
        return screen.currentAccount;
    }

    public static int M1(zw screen) {
        return screen.currentAccount;
    }

    public static int N1(zw screen) {
        return screen.currentAccount;
    }

    public static int O1(zw screen) {
        return screen.currentAccount;
    }

    public static int P1(zw screen) {
        return screen.currentAccount;
    }

    public static int Q1(zw screen) {
        return screen.currentAccount;
    }

    public static int R1(zw screen) {
        return screen.currentAccount;
    }

    public static int S1(zw screen) {
        return screen.currentAccount;
    }

    /** The screen picks dialogs instead of opening them. */
    public boolean m2;
    /** While picking a chat for a bot: what kind it asked for ({@code bot_participant}: the bot must be added to it), else null. */
    public TLRPC.RequestPeerType H;
    /** The bot that asked for the chat. */
    public long I;
    /** The dialogs selected while picking. */
    public final ArrayList<Long> J2 = new ArrayList<>();
    public ViewPage[] f0;
    public final OpenedDialog q2 = new OpenedDialog();
    /** The text searched, or null outside a search. */
    public String o2;
    public Delegate delegate;
    /** The dialog whose preview shows, 0 for none. */
    public long previewDialogId;
    private SearchField searchField;

    /** Shows the preview of dialog {@code dialogId} from its row {@code view}. */
    public void a5(long dialogId, View view) {
        previewDialogId = dialogId;
    }

    /** Whether dialog {@code dialogId} may be picked: a user or chat the app knows. */
    public boolean w5(long dialogId) {
        return dialogId > 0 ? getMessagesController().getUser(dialogId) != null : getMessagesController().getChat(-dialogId) != null;
    }

    /** The row of dialog {@code dialogId} in the shown page (rows carry their dialog id as tag), or null. */
    public View t3(long dialogId, Object topic) {
        if (f0 == null || f0.length == 0) {
            return null;
        }
        RecyclerView listView = f0[0].listView;
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (Long.valueOf(dialogId).equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }

    /** Selects dialog {@code dialogId}, or unselects it if selected; its row {@code cell} (may be null) shows it. */
    public void c4(long dialogId, View cell) {
        if (!J2.remove(Long.valueOf(dialogId))) {
            J2.add(dialogId);
        }
        if (cell != null) {
            cell.setSelected(J2.contains(dialogId));
        }
    }

    /** Redraws the rows of the pages for the selection. */
    public void p5() {
        v5(0, true);
    }

    public static SearchField E2(zw screen) {
        if (screen.searchField == null) {
            screen.searchField = new SearchField(screen.getContext());
        }
        return screen.searchField;
    }

    /** Hands the dialog picked to the delegate. */
    public void b4(long dialogId, long topicId, boolean useAlert, Object param) {
        if (delegate != null) {
            delegate.didSelectDialog(this, dialogId, topicId, useAlert);
        }
    }

    /** Closes the search. */
    public void W3() {
        if (searchField != null) {
            searchField.k(false);
        }
    }

    /** Redraws the rows of every page; {@code mask} tells what changed. */
    public void v5(int mask, boolean animated) {
        if (f0 == null) {
            return;
        }
        for (ViewPage page : f0) {
            page.d.notifyDataSetChanged();
        }
    }
}
